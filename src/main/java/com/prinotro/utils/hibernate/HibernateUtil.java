/*
 * Wraps Spring's HibernateTemplate for HQL lookups, native SQL lookups, paging and single-object
 * persistence, with each query run inside a HibernateCallback. Parameters are bound by position
 * from index 0, taken either from an Object array or from a HibernatePara list, where type "Date"
 * is bound with setTimestamp. Paging takes two queries: first a count query made by cutting the
 * select from its first "FROM" up to " ORDER BY", which yields "pages,items", then the original
 * select limited to one page, with both results packed into a PageBean. dynamicQueryObject builds
 * its select from a bean's set fields and passes it into that paging path.
 */
package com.prinotro.utils.hibernate;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;

public class HibernateUtil  extends org.springframework.orm.hibernate3.support.HibernateDaoSupport  {

	/**
	 * Element i of paramValues binds to positional parameter i, so the array order must match the
	 * ? order in the HQL. A null array runs the query with no bindings.
	 */
	public List findList(final String select, final Object[] paramValues) {
		HibernateCallback callback = new HibernateCallback() {
			@Override
			public Object doInHibernate(Session session) throws HibernateException,
					SQLException {
				Query q = session.createQuery(select);
				if(paramValues!= null){
			       for(int i=0; i < paramValues.length; i++){
			            q.setParameter(i, paramValues[i]);
			       }
				}
		       return q.list();
			}
		};
		return this.getTemplate().executeFind(callback);
	}
	
	private HibernateTemplate getTemplate(){
		return this.getHibernateTemplate();
	}
	
	/**
	 * Returns true whenever the template call returns. A failure arrives as an exception from the
	 * template, not as false, and the same holds for the methods below.
	 */
	public boolean updateObject(Object object) {
		this.getTemplate().update(object);
		return true;
	}
	
	public boolean deleteObject(Object object) {
		this.getTemplate().delete(object);
		return true;
	}
	public boolean mergeObject(Object object) {
		this.getTemplate().merge(object);
		return true;
	}
	
	public boolean saveObject(Object object) {
		this.getTemplate().save(object);
		return true;
	}
	
	public boolean saveAllObject(List object) {
		this.getTemplate().saveOrUpdateAll(object);
		return true;
	}
	
	public Object load(Class c,Serializable id){
		return this.getTemplate().load(c, id);
	}
	
	/**
	 * The count query reuses the text after the first "FROM", so "select o from User o where
	 * o.age>? order by o.id" becomes "select count(*) from User o where o.age>?". Page count
	 * rounds up: 25 rows at pageSize 10 give 3 pages, 20 give 2, 0 give 0. A pageSize of 0 throws
	 * ArithmeticException.
	 */
	public int getPageTotal(final String select, final Object[] paramValues,
			final int pageSize) {

		String selectUpper = select.toUpperCase();
		int startIndex = selectUpper.indexOf("FROM");
		int endIndex = selectUpper.indexOf(" ORDER BY");
		if (endIndex < 0) {
			endIndex = selectUpper.length();
		}

		final String countSql = "select count(*) " 
				+ select.substring(startIndex, endIndex);
		HibernateCallback callback = new HibernateCallback() {
			@Override
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				Query q = session.createQuery(countSql);
				if (paramValues != null) {
					for (int i = 0; i < paramValues.length; i++) {
						q.setParameter(i, paramValues[i]);
					}
				}
				Long count = (Long) q.uniqueResult();
				session.close();
				
				int numCount = count.intValue();
				int pageCount = 0;
				if(numCount%pageSize == 0){
					pageCount = numCount/pageSize;
				}else{
					pageCount = numCount/pageSize+1;
				}

				return pageCount;
			}
		};
		
		return (Integer)this.getTemplate().execute(callback);
	}

	/**
	 * Same count as getPageTotal, but it returns pages and row count joined by a comma, such as
	 * "3,25" for 25 rows at pageSize 10.
	 */
	public String getPageTotalItem(final String select, final Object[] paramValues,
			final int pageSize) {

		String selectUpper = select.toUpperCase();
		int startIndex = selectUpper.indexOf("FROM");
		int endIndex = selectUpper.indexOf(" ORDER BY");
		if (endIndex < 0) {
			endIndex = selectUpper.length();
		}

		final String countSql = "select count(*) " 
				+ select.substring(startIndex, endIndex);
		HibernateCallback callback = new HibernateCallback() {
			@Override
			

			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				Query q = session.createQuery(countSql);
				if (paramValues != null) {
					for (int i = 0; i < paramValues.length; i++) {
						q.setParameter(i, paramValues[i]);
					}
				}
				Long count = (Long) q.uniqueResult();
				session.close();
				
				int numCount = count.intValue();
				int pageCount = 0;
				if(numCount%pageSize == 0){
					pageCount = numCount/pageSize;
					return pageCount+","+count;
				}else{
					pageCount = numCount/pageSize+1;
					return pageCount+","+count;
				}
			}
		};
		
		return (String)this.getTemplate().execute(callback);
	}

	
	/**
	 * pageId is clamped into 1..pageTotal. When pageTotal is 0, the second clamp would set pageId
	 * to 0, so the last check resets it to 1 and start stays 0. Example: pageTotal 3, pageId 7,
	 * pageSize 10 gives pageId 3 and start 20.
	 */
	public PageBean getPageBean(final String select, final Object[] paramValues,int pageId,final int pageSize) {
		//计算出总页数
		String s = getPageTotalItem(select, paramValues, pageSize);
		String[] temp = s.split(",");
		int pageTotal = Integer.parseInt(temp[0]);

		if (pageId <= 1)
			pageId = 1;
		if (pageId > pageTotal)
			pageId = pageTotal;
		if(pageTotal<=0){
			pageId = 1;
			pageTotal = 0;
		}
		
		//pageId 的起始值 由1 开始，相当于 下标 +1
		final int start = (pageId-1) * pageSize;
		
		HibernateCallback callback = new HibernateCallback() {
			@Override
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				Query q = session.createQuery(select);
				if (paramValues != null) {
					for (int i = 0; i < paramValues.length; i++) {
						q.setParameter(i, paramValues[i]);
					}
				}
				q.setFirstResult(start);
				q.setMaxResults(pageSize);

				return q.list();
			}
		};
		// The page query binds the same parameters as the count query, so both must use the same ?
		// positions.
		List pageList = this.getTemplate().executeFind(callback);
		
		PageBean page = new PageBean();
		page.setPageId(pageId);
		page.setPageTotal(pageTotal);
		page.setPageContent(pageList);
		// The row count is the second part of the "pages,items" string from getPageTotalItem.
		page.setItemTotal(Long.parseLong(temp[1]));
		return page;
	}
	/**
	 * A "Date" entry must hold a java.util.Date, because its value is cast before setTimestamp.
	 * Every other entry goes through setParameter, letting Hibernate pick the type.
	 */
	public List findList(final String select, final List<HibernatePara> para) {
		HibernateCallback callback = new HibernateCallback() {
			@Override
			public Object doInHibernate(Session session) throws HibernateException,
					SQLException {
				Query q = session.createQuery(select);
				if(para!= null){
			       for(int i=0; i < para.size(); i++){
			            if("Date".equals(para.get(i).getType())) {
			    			q.setTimestamp(i, (java.util.Date)para.get(i).getValue());
			    		}else {
			    			q.setParameter(i, para.get(i).getValue());
			    		}
			       }
				}
				return q.list();
			}
		};
		return this.getTemplate().executeFind(callback);
	}
	
	/**
	 * Runs native SQL with no parameters, and ALIAS_TO_ENTITY_MAP turns each row into a Map from
	 * column alias to value.
	 */
	public List findSqlList(final String select) {
		HibernateCallback callback = new HibernateCallback() {
			@Override
			public Object doInHibernate(Session session) throws HibernateException,
					SQLException {
				SQLQuery q = session.createSQLQuery(select);
		        q.setResultTransformer(Criteria.ALIAS_TO_ENTITY_MAP);
				return q.list();
			}
		};
		return this.getTemplate().executeFind(callback);
	}

	/**
	 * HibernatePara form of getPageTotalItem, returning the same "pages,items" string.
	 */
	public String getPageTotal(final String select, final List<HibernatePara> para,
			final int pageSize) {

		String selectUpper = select.toUpperCase();
		int startIndex = selectUpper.indexOf("FROM");
		int endIndex = selectUpper.indexOf(" ORDER BY");
		if (endIndex < 0) {
			endIndex = selectUpper.length();
		}

		final String countSql = "select count(*) " 
				+ select.substring(startIndex, endIndex);
		HibernateCallback callback = new HibernateCallback() {
			@Override
			

			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				Query q = session.createQuery(countSql);
				if (para != null) {
					for (int i = 0; i < para.size(); i++) {
			            if("Date".equals(para.get(i).getType())) {
			            	q.setTimestamp(i, (java.util.Date)para.get(i).getValue());
			    		}else {
			    			q.setParameter(i, para.get(i).getValue());
			    		}
					}
				}
				Long count = (Long) q.uniqueResult();
				session.close();
				
				int numCount = count.intValue();
				int pageCount = 0;
				if(numCount%pageSize == 0){
					pageCount = numCount/pageSize;
					return pageCount+","+count;
				}else{
					pageCount = numCount/pageSize+1;
					return pageCount+","+count;
				}
			}
		};
		
		return (String)this.getTemplate().execute(callback);
	}

	
	/**
	 * Follows the same clamp-then-page steps as getPageBean, but binds from a HibernatePara list.
	 */
	public PageBean getPageBeanByPara(final String select, final List<HibernatePara> para,
			int pageId, final int pageSize) {
		//计算出总页数
		String s = getPageTotal(select, para, pageSize);
		String[] temp = s.split(",");
		int pageTotal = Integer.parseInt(temp[0]);

		if (pageId <= 1)
			pageId = 1;
		if (pageId > pageTotal)
			pageId = pageTotal;
		if(pageTotal<=0){
			pageId = 1;
			pageTotal = 0;
		}
		
		//pageId 的起始值 由1 开始，相当于 下标 +1
		final int start = (pageId-1) * pageSize;
		
		HibernateCallback callback = new HibernateCallback() {
			@Override
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				Query q = session.createQuery(select);
				if (para != null) {
					for (int i = 0; i < para.size(); i++) {
			            if("Date".equals(para.get(i).getType())) {
			            	q.setTimestamp(i, (java.util.Date)para.get(i).getValue());
			    		}else {
			    			q.setParameter(i, para.get(i).getValue());
			    		}
					}
				}
				q.setFirstResult(start);
				q.setMaxResults(pageSize);

				return q.list();
			}
		};
		List pageList = this.getTemplate().executeFind(callback);
		
		PageBean page = new PageBean();
		page.setPageId(pageId);
		page.setPageTotal(pageTotal);
		page.setPageContent(pageList);
		page.setItemTotal(Long.parseLong(temp[1]));
		return page;
	}
	
	/**
	 * 动态查询数据库，返回查询结果
	 * 
	 * @param pageId
	 *            页码
	 * @param pageSize
	 *            每页显示的条数
	 * @param object
	 *            需要进行动态查询的javabean对象
	 * @return 分页结果，出错时返回null
	 */
	public PageBean dynamicQueryObject(Object object, int pageId, int pageSize) {

		// Any exception, including reflection or query errors, is printed and yields null, so
		// callers must check for null.
		try {
			List<Object> params = new ArrayList<Object>();
			String select = makeDynamicHql(object, params);
			return getPageBean(select, params.toArray(), pageId, pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only fields declared by the bean's own class are read, not inherited ones. A non-zero int
	 * adds "=?" and a non-blank String adds "like ?" with the value wrapped in %. Conditions are
	 * joined with OR, so a row matches if any one holds. A bean with id 5 and name "ab" gives "...
	 * where o.id=? or o.name like ?" with params [5, "%ab%"]. Each value is appended to params as
	 * its condition is written, so the two stay aligned.
	 */
	private String makeDynamicHql(Object object, List<Object> params)
			throws IllegalAccessException {
		Class clazz = object.getClass();
		StringBuffer hql = new StringBuffer("select o from  " + clazz.getSimpleName() + " o ");
		boolean isWhereExists = false;
		for (Field f : clazz.getDeclaredFields()) {
			f.setAccessible(true);
			Object value = f.get(object);
			Class type = f.getType();
			String condition = null;
			// Only primitive int fields qualify, and zero counts as unset. Integer, long and other
			// types are skipped.
			if (type.equals(int.class) && ((Integer) value) != 0) {
				condition = "o." + f.getName() + "=? ";
				params.add(value);
			} else if (type.equals(String.class) && value != null
					&& !((String) value).trim().equals("")) {
				condition = "o." + f.getName() + " like ? ";
				params.add("%" + value + "%");
			}
			if (condition != null) {
				hql.append(isWhereExists ? " or " : " where ").append(condition);
				isWhereExists = true;
			}
		}
		return hql.toString();
	}


}
