/*
 * Wraps a caller's select in Oracle ROWNUM paging SQL and in a count query. getPageBySQL runs the
 * count first, clamps the requested page to the last page, then fetches only that page's rows
 * through JdbcTemplate into a PageBean. The same bind arguments go to both queries.
 */
package com.prinotro.utils;

import com.prinotro.utils.hibernate.PageBean;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

public class JdbcPageUtil {
	
	/**
	 * 
	 * 函数介绍：获取分页sql
	 * String
	 */
	private String getPageSQL(String queryString,Integer page,Integer pageSize) {
		return getOraclePageSQL(queryString, page, pageSize);
	}

	/**
	 * 
	 * 函数介绍：获取oracle分页sql
	 * String
	 */
	public static String getOraclePageSQL(String queryString,Integer page,Integer pageSize){
		if(StringUtils.isEmpty(queryString)){
			return null;
		}
		// Page 3 with pageSize 10 gives startIndex 20 and endIndex 30. The inner query keeps
		// rownum ≤ 30 and the outer keeps currentRow > 20, which yields rows 21–30.
		int startIndex = (page - 1) * pageSize;
		int endIndex = page * pageSize;
		String endSql = "select * from (select rOraclePageSQL.*,ROWNUM as currentRow from (";
		endSql +=queryString;
		endSql += ") rOraclePageSQL where rownum <=";
		endSql += endIndex;
		endSql += ") where currentRow>";
		endSql += startIndex;
		return endSql;
	}

	/**
	 * 
	 * 函数介绍：根据sql获取sql总条数的sql语句
	 * String
	 */
	private String getCountQuerySQL(String queryString){
		String sql = "";
		if(StringUtils.isNotEmpty(queryString)){
			// Wrapping the query as a derived table lets any select be counted unchanged.
			sql = "select count(*) from ("+queryString+") xCount";
		}
		return sql;
	}


	/**
	 * 
		函数介绍：根据原sql 页码 页数量 获取pageBean 实体
		PageBean
		参数说明:若当前的page大于计算的最大页码 那么page = pageTotal
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public PageBean getPageBySQL(JdbcTemplate jdbcTemplate,String queryString,String countQueryString,Integer page,Integer pageSize,Object[] obj){
		PageBean pageBean = new PageBean();
		/** 获取总数量 **/
		if(StringUtils.isEmpty(countQueryString)){//如果countQueryString为空,则获取总数量的SQL需要单独组装
			countQueryString = this.getCountQuerySQL(queryString);
		}
		Integer count = getCount(jdbcTemplate,countQueryString,obj);
		/** 获取总页数 **/
		int pageTotal =  count%pageSize==0?count/pageSize:count/pageSize+1;
		if(pageTotal != 0 && page>pageTotal){
			page = pageTotal;
		}
		/** 获取List<> **/
		String pageQueryString = queryString;
		// With no rows, pageTotal is 0, so any page of 1 or more skips the query and an empty
		// PageBean is returned.
		if(page <= pageTotal){
			pageQueryString = this.getPageSQL(queryString,page,pageSize);
			// obj was also bound to the count query, so a caller-supplied countQueryString must
			// take the same placeholders.
			List items = jdbcTemplate.queryForList(pageQueryString,obj);
			pageBean.setPageId(page);
			pageBean.setPageTotal(pageTotal);
			pageBean.setItemTotal(new Long(count));
			pageBean.setPageContent(items);
		}
		return pageBean;
	}
	

	/**
	 * 
	 * 函数介绍：根据sql获取sql总条数
	 * Integer
	 */
	public Integer getCount(JdbcTemplate jdbcTemplate,String queryString,Object[] obj){
		return jdbcTemplate.queryForInt(queryString,obj);
	}
}
