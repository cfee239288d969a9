/*
 * Runs the main flows once against the configured database: seeds issue 2012150 of lottery 113 and
 * prints the names generated after it, then saves a member with a generated sid and private key.
 * It prints the XML that BuilderXml.returnXml builds for that sid with code 101, and finally
 * prints BuilderXml-independent output from BuildLotteryNumber.ssq().
 */
import com.prinotro.bean.user.Member;
import com.prinotro.utils.BuildIssueUtrils;
import com.prinotro.utils.BuildLotteryNumber;
import com.prinotro.utils.CooperationIdBuildUtils;
import com.prinotro.utils.SpringUtils;
import com.prinotro.utils.Utils;
import com.prinotro.utils.hibernate.HibernateUtil;
import com.prinotro.xmlObject.BuilderXml;
import com.prinotro.xmlObject.Header;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 调用方示例：加载Spring上下文，生成大乐透期次，为合作会员生成带摘要的报文，机选一注双色球
 */
public class Example {
	public static void main(String[] args) {
		// Must come first: SpringUtils.getBean reads a static context that stays null until this
		// context has been created.
		new ClassPathXmlApplicationContext("applicationContext.xml");

		BuildIssueUtrils.issueInit("113", "2012150", Utils.formatDate("2012-12-19 20:00:00"),
				Utils.formatDate("2012-12-22 20:00:00"), Utils.formatDate("2012-12-22 22:00:00"));
		System.out.println("dltIssue: " + BuildIssueUtrils.dltIssue());

		Member member = new Member();
		member.setSid(CooperationIdBuildUtils.buildCode(null));
		member.setPrivateKey(CooperationIdBuildUtils.buildPrivateKey());
		((HibernateUtil) SpringUtils.getBean("memberServiceImpl")).saveObject(member);
		System.out.println("returnXml: " + BuilderXml.returnXml(new Header(member.getSid(), "101"), "<issue>2012151</issue>").toXml());

		System.out.println("ssq: " + BuildLotteryNumber.ssq());
	}
}
