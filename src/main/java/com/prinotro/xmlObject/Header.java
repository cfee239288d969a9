/*
 * Holds a message header's sid, timeTag, cmd, digestType and digest, and renders them as a header
 * element. Constructors that take fewer arguments leave the rest null. BuilderXml sets digestType
 * and digest after construction, before it calls toXml.
 */
package com.prinotro.xmlObject;

public class Header {
	private String sid;
	private String timeTag;
	private String cmd;
	private String digestType;
	private String digest;

	public Header(String sid, String timeTag, String cmd, String digestType, String digest) {
		this.sid = sid;
		this.timeTag = timeTag;
		this.cmd = cmd;
		this.digestType = digestType;
		this.digest = digest;
	}

	/**
	 * timeTag stays null, so toXml leaves out its element.
	 */
	public Header(String sid, String cmd, String digestType, String digest) {
		this.sid = sid;
		this.cmd = cmd;
		this.digestType = digestType;
		this.digest = digest;
	}

	public Header(String sid, String cmd, String digestType) {
		this.sid = sid;
		this.cmd = cmd;
		this.digestType = digestType;
	}

	public Header(String sid, String cmd) {
		this.sid = sid;
		this.cmd = cmd;

	}

	public String toXml() {
		// A null timeTag drops its element entirely, while a null digestType or digest gives an
		// empty element. A null sid or cmd is rendered as the text null by string concatenation.
		String xml = "<header><sid>" + sid + "</sid>" + (timeTag == null ? "" : "<timeTag>" + timeTag + "</timeTag>") + "<cmd>" + cmd
				+ "</cmd><digestType>" + (digestType == null ? "" : digestType) + "</digestType><digest>" + (digest == null ? "" : digest)
				+ "</digest></header>";
		return xml;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getTimeTag() {
		return timeTag;
	}

	public void setTimeTag(String timeTag) {
		this.timeTag = timeTag;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getDigestType() {
		return digestType;
	}

	public void setDigestType(String digestType) {
		this.digestType = digestType;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

}
