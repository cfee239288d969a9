/*
 * Mutable holder for one page of query results plus the totals needed to page through the rest; it
 * does no paging arithmetic itself.
 */
package com.prinotro.utils.hibernate;

import java.util.List;

/**
 * 分页结果
 * @ClassName: PageBean
 */
@SuppressWarnings("rawtypes")
public class PageBean {
	//当前页码
	private int pageId;
	//总页数
	private int pageTotal;
	//总条数
	private Long itemTotal;
	//本页内容
	private List pageContent;

	public int getPageId() {
		return pageId;
	}

	public void setPageId(int pageId) {
		this.pageId = pageId;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	/**
	 * itemTotal is a Long, so it stays null until it is set, while the int fields start at 0.
	 */
	public Long getItemTotal() {
		return itemTotal;
	}

	public void setItemTotal(Long itemTotal) {
		this.itemTotal = itemTotal;
	}

	public List getPageContent() {
		return pageContent;
	}

	public void setPageContent(List pageContent) {
		this.pageContent = pageContent;
	}
}
