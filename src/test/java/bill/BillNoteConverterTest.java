/*
 * Saves a custom 饮料 category with keyword, exclusion and regex rules, then asks the converter to
 * match bills against the stored rule list. A second test checks that a bill whose source is 支付宝
 * and which names no account goes to the 支付宝 account, even though another account is now stored
 * first.
 */
package bill;

import static org.junit.Assert.assertEquals;

import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.ui.auto.bean.BillInfoResult;
import com.talnetor.note.core.ui.auto.bean.ClassifyRule;
import com.talnetor.note.core.ui.auto.bean.RuleBean;
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil;
import com.talnetor.note.core.utils.UserCache;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.NoteDao;

/** The category rules of auto bookkeeping: keywords on payee and remark, exclusions, regex, rules in order. */
public class BillNoteConverterTest extends AppTest {

    @Test
    public void keywordsExclusionsAndRegex() {
        launch();
        // The exclusion list names 速溶, so a payee holding both 咖啡 and 速溶 must not map to 饮料.
        NoteClassifyUtil.INSTANCE.saveCustomRule("饮料", Arrays.asList(
                new RuleBean("匹配关键词", new ArrayList<>(Arrays.asList("咖啡", "奶茶")), null, 1, 1),
                new RuleBean("排除选项", new ArrayList<>(Arrays.asList("速溶")), null, 1, 2),
                new RuleBean("匹配正则表达式(高级设置)", new ArrayList<>(), "^luckin", 1, 3)), -1);
        List<ClassifyRule> rules = NoteClassifyUtil.INSTANCE.getRules(-1, String.valueOf(UserCache.getChildUserId()));
        // The converter is built with null; only its matching methods are exercised.
        BillNoteConverter converter = new BillNoteConverter(null);

        assertEquals("饮料", converter.matchCategory(bill("星巴克", "拿铁咖啡"), rules)); // keyword in the remark
        // The empty string is what matchCategory returns when no rule fits.
        assertEquals("", converter.matchCategory(bill("雀巢速溶咖啡", ""), rules)); // excluded, nothing else fits
        // The regex is lower case but the payee starts with a capital, so the match ignores case.
        assertEquals("饮料", converter.matchCategory(bill("Luckin Coffee", ""), rules)); // regex, any case
        // The remark 奶茶 fits the 饮料 keyword, yet 午餐 comes back: a rule earlier in the list also
        // matches this bill and is taken first.
        assertEquals("午餐", converter.matchCategory(bill("美团", "奶茶"), rules)); // the first matching rule wins
    }

    @Test
    public void anAlipayBillNamingNoAccountGoesToTheAlipayAccount() {
        launch();
        TCount card = new TCount();
        card.setCount("银行卡");
        NoteDao.saveCount(card); // now the first stored account
        // With an empty account name, the source 支付宝 picks the account rather than the first
        // stored one.
        assertEquals("支付宝", new BillNoteConverter(null).matchAccount("", "支付宝"));
    }

    /**
     * Builds a 10-yuan expense bill from the 微信 source, with only the payee and the remark
     * varying.
     */
    private static BillInfoResult bill(String payee, String remark) {
        return new BillInfoResult("", "-10", remark, "", payee, "", "", "", "微信");
    }
}
