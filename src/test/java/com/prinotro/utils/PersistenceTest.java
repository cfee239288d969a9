/*
 * Integration tests against the database configured in applicationContext.xml. Once per class,
 * seed() builds the Spring context, takes the mainIssueDaoImpl bean as a HibernateUtil and a
 * JdbcTemplate on the same dataSource, and saves 35 MainIssue rows. The tests then check Hibernate
 * paging with plain and typed parameters, queries built from an example object, native SQL, JDBC
 * paging through JdbcPageUtil, and loading of a generated SQL script for lottery code 107. No test
 * deletes rows, and the counts assume the seeded rows are the only ones with code P01.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prinotro.bean.tms.MainIssue;
import com.prinotro.sqlUtil.SqlCreateUtil;
import com.prinotro.utils.hibernate.HibernatePara;
import com.prinotro.utils.hibernate.HibernateUtil;
import com.prinotro.utils.hibernate.HqlMaker;
import com.prinotro.utils.hibernate.PageBean;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class PersistenceTest {

	/**
	 * Set once in seed() and shared by every test.
	 */
	private static HibernateUtil dao;
	private static JdbcTemplate jdbc;
	/**
	 * The two queries select the same rows in name order; three-digit zero padding makes string
	 * order match numeric order.
	 */
	private static final String HQL = "from MainIssue o where o.lotteryCode=? order by o.name";
	private static final String SQL = "select name from TMS_MAIN_ISSUE where lottery_code=? order by name";

	/** 35 issues PG001..PG035 of code "P01", one a day from 2012-01-01 */
	@BeforeClass
	public static void seed() {
		// Built before SpringUtils.getBean is called.
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		dao = (HibernateUtil) SpringUtils.getBean("mainIssueDaoImpl");
		jdbc = new JdbcTemplate((DataSource) ctx.getBean("dataSource"));
		Calendar cal = Calendar.getInstance();
		cal.setTime(Utils.formatDate("2012-01-01", "yyyy-MM-dd"));
		for (int i = 1; i <= 35; i++) {
			MainIssue issue = new MainIssue();
			issue.setLotteryCode("P01");
			// fullByZero pads to three digits, so 1 becomes "001".
			issue.setName("PG" + Utils.fullByZero(i, 3));
			issue.setStartTime(cal.getTime());
			dao.saveObject(issue);
			// One day per issue, so PG011 starts on 2012-01-11.
			cal.add(Calendar.DATE, 1);
		}
	}

	private static String name(List<?> list, int i) {
		return ((MainIssue) list.get(i)).getName();
	}

	@Test
	public void hibernatePaging() {
		// 35 rows at 10 per page make 4 pages; page 3 holds rows 21..30, so it starts at PG021.
		PageBean page = dao.getPageBean(HQL, new Object[] { "P01" }, 3, 10);
		assertEquals(3, page.getPageId());
		assertEquals(4, page.getPageTotal());
		assertEquals(Long.valueOf(35), page.getItemTotal());
		assertEquals(10, page.getPageContent().size());
		assertEquals("PG021", name(page.getPageContent(), 0));
		// 页码超出时取最后一页
		page = dao.getPageBean(HQL, new Object[] { "P01" }, 9, 10);
		assertEquals(4, page.getPageId());
		assertEquals("PG031", name(page.getPageContent(), 0));
		// 无结果时为第1页、0页
		page = dao.getPageBean(HQL, new Object[] { "NONE" }, 2, 10);
		assertEquals(1, page.getPageId());
		assertEquals(0, page.getPageTotal());
		assertEquals(0, page.getPageContent().size());
	}

	@Test
	public void hibernatePagingWithDatePara() {
		// HibernatePara pairs a type name with its value; starting at 2012-01-11 keeps
		// PG011..PG035, which is 25 rows on 3 pages.
		List<HibernatePara> para = Arrays.asList(new HibernatePara("String", "P01"),
				new HibernatePara("Date", Utils.formatDate("2012-01-11 00:00:00")));
		PageBean page = dao.getPageBeanByPara("from MainIssue o where o.lotteryCode=? and o.startTime>=? order by o.name", para, 1, 10);
		assertEquals(Long.valueOf(25), page.getItemTotal());
		assertEquals(3, page.getPageTotal());
		assertEquals("PG011", name(page.getPageContent(), 0));
		assertEquals(25, dao.findList("from MainIssue o where o.lotteryCode=? and o.startTime>=?", para).size());
	}

	@Test
	public void dynamicQueriesAndSql() throws Exception {
		MainIssue example = new MainIssue();
		example.setName("PG02");
		// Matches 10 rows, PG020 to PG029, so the example's name is matched as a partial string
		// rather than by equality, and the unset lotteryCode adds no condition.
		PageBean page = dao.dynamicQueryObject(example, 1, 100);
		assertEquals(Long.valueOf(10), page.getItemTotal());
		example.setName("PG01");
		// The cast selects the findList overload that takes an Object array.
		List<?> list = dao.findList(HqlMaker.makeHql(example), (Object[]) null);
		assertEquals(10, list.size());
		List<?> rows = dao.findSqlList("select name from TMS_MAIN_ISSUE where lottery_code='P01' order by name");
		assertEquals(35, rows.size());
		// Rows come back as maps keyed by the upper-case column name.
		assertEquals("PG001", ((Map<?, ?>) rows.get(0)).get("NAME"));
		MainIssue loaded = (MainIssue) dao.load(MainIssue.class, ((MainIssue) list.get(0)).getId());
		assertEquals("P01", loaded.getLotteryCode());
	}

	@Test
	public void jdbcPaging() {
		JdbcPageUtil util = new JdbcPageUtil();
		PageBean page = util.getPageBySQL(jdbc, SQL, null, 3, 10, new Object[] { "P01" });
		assertEquals(3, page.getPageId());
		assertEquals(4, page.getPageTotal());
		assertEquals(Long.valueOf(35), page.getItemTotal());
		assertEquals(10, page.getPageContent().size());
		assertEquals("PG021", ((Map<?, ?>) page.getPageContent().get(0)).get("NAME"));
		assertEquals("PG030", ((Map<?, ?>) page.getPageContent().get(9)).get("NAME"));
		// Page 9 is clamped to page 4, which holds the last 5 rows, PG031 to PG035.
		page = util.getPageBySQL(jdbc, SQL, null, 9, 10, new Object[] { "P01" });
		assertEquals(4, page.getPageId());
		assertEquals(5, page.getPageContent().size());
		page = util.getPageBySQL(jdbc, SQL, null, 1, 10, new Object[] { "NONE" });
		// With no rows, the JDBC path gives a null content list, unlike the Hibernate path, which
		// gives an empty list.
		assertNull(page.getPageContent());
	}

	@Test
	public void create11xuan5ScriptLoads() throws Exception {
		File file = File.createTempFile("init11xuan5", ".sql");
		// The script has 156 lines, 78 issues each for the 28th and the 29th, so the end date gets
		// no issues.
		new SqlCreateUtil().create11xuan5(file.getPath(), "2012-09-28", "2012-09-30");
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals(156, lines.size());
		for (String sql : lines) {
			// Drops each line's last character before executing it.
			jdbc.execute(sql.substring(0, sql.length() - 1));
		}
		assertEquals(78, jdbc.queryForInt("select count(*) from TMS_MAIN_ISSUE where lottery_code='107' and name like '20120929%'"));
		// Issue names are the date followed by a two-digit issue number; 78 is the last issue of
		// the day.
		Map<String, Object> last = jdbc.queryForMap("select * from TMS_MAIN_ISSUE where name='2012092878'");
		assertEquals("2012-09-28 21:50:00", Utils.formatDate2Str((java.util.Date) last.get("START_TIME"), "yyyy-MM-dd HH:mm:ss"));
		assertEquals("2012-09-28 21:59:00", Utils.formatDate2Str((java.util.Date) last.get("SIMPLEX_TIME"), "yyyy-MM-dd HH:mm:ss"));
		assertEquals("2012-09-28 22:00:00", Utils.formatDate2Str((java.util.Date) last.get("BONUS_TIME"), "yyyy-MM-dd HH:mm:ss"));
		file.delete();
	}
}
