/*
 * Checks that BuilderXml wraps a body in a message and signs it with the MD5 of the sid, the
 * member's private key and the body element, using a member saved once for the class. A sid with
 * no stored member makes returnXml throw IllegalArgumentException.
 */
package com.prinotro.xmlObject;

import static org.junit.Assert.assertEquals;

import com.prinotro.bean.user.Member;
import com.prinotro.utils.CooperationIdBuildUtils;
import com.prinotro.utils.Md5;
import com.prinotro.utils.SpringUtils;
import com.prinotro.utils.hibernate.HibernateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BuilderXmlTest {

	private static Member member = new Member();

	@BeforeClass
	public static void storeMember() {
		new ClassPathXmlApplicationContext("applicationContext.xml");
		// buildCode("800041") gives 800042, the sid that the expected XML spells out.
		member.setSid(CooperationIdBuildUtils.buildCode("800041"));
		member.setPrivateKey(CooperationIdBuildUtils.buildPrivateKey());
		((HibernateUtil) SpringUtils.getBean("memberServiceImpl")).saveObject(member);
	}

	@Test
	public void returnXmlSignsTheRequestBody() {
		Header header = new Header(member.getSid(), "101");
		// 未设摘要时元素为空
		assertEquals("<header><sid>800042</sid><cmd>101</cmd><digestType></digestType><digest></digest></header>", header.toXml());
		String xml = BuilderXml.returnXml(header, "<issue>2012001</issue>").toXml();
		String body = "<body><request><issue>2012001</issue></request></body>";
		// The signed body of returnXml includes the request wrapper around the given content.
		String digest = Md5.Md5(member.getSid() + member.getPrivateKey() + body);
		assertEquals("<message><header><sid>800042</sid><cmd>101</cmd><digestType>md5</digestType><digest>" + digest
				+ "</digest></header>" + body + "</message>", xml);
	}

	@Test
	public void returnUnionXmlSignsTheBody() {
		Header header = new Header(member.getSid(), "102");
		String xml = BuilderXml.returnUnionXml(header, "<a>1</a>").toXml();
		// returnUnionXml signs a body without the request wrapper and stores the digest on the
		// header it was given.
		assertEquals(Md5.Md5(member.getSid() + member.getPrivateKey() + "<body><a>1</a></body>"), header.getDigest());
		assertEquals(header.toXml().replace("</header>", "</header><body><a>1</a></body>"), xml.replace("<message>", "").replace("</message>", ""));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownSidThrows() {
		// No member with sid 899999 is saved in this class.
		BuilderXml.returnXml(new Header("899999", "101"), "<a/>");
	}
}
