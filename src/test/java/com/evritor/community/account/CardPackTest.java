/*
 * Walks from 我的 to the card bag and the member card list, picks a card by name, and binds it with
 * a phone number and the SMS code the stub server recorded for it. A correct code must create a
 * userCard row for card k2 and list the card, whose page then loads. A wrong code must show the
 * app's auth_code_errow text and create no row.
 */
package com.evritor.community.account;

import com.evritor.community.cardpack.BindMoreCardActivity;
import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.module.oplus.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card pack from the "mine" tab: bind one of the park's member cards with the phone's SMS code. */
public class CardPackTest extends AccountTestBase {

    private BindOneCardActivity chooseCard(String name) throws Exception {
        mine();
        phone.tap("我的卡包");
        phone.waitFor(CardBagActivity.class);
        phone.tap("会员卡");
        phone.waitFor(BindMoreCardActivity.class);
        phone.until(() -> phone.findText(name) != null);
        phone.tap(name);
        return phone.waitFor(BindOneCardActivity.class);
    }

    /**
     * Reads the code stored for the number after 获取验证码 was tapped. get(0) throws if no sms row
     * exists for that number.
     */
    private String code(String tel) {
        return (String) server.where("sms", "account", tel).get(0).get("code");
    }

    @Test
    public void bindACardAndSeeItInMyCards() throws Exception {
        chooseCard("Gym Card");
        phone.type("enter_bind_phone_number", "13922223333");
        phone.tap("获取验证码");
        phone.type("enter_auth_code", code("13922223333"));
        phone.tap(phone.find("btn_commit_bind_number"));
        phone.waitFor(MyCardListActivity.class);
        phone.until(() -> phone.findText("Gym Card") != null);
        assertEquals("k2", server.where("userCard", "tel", "13922223333").get(0).get("cardId"));
        // the bound card opens its page, served by the park
        phone.tap("Gym Card");
        assertTrue(loadedPage(phone.waitFor(HtmlActivity.class)).contains("Gym Card"));
    }

    @Test
    public void aWrongCodeBindsNoCard() throws Exception {
        BindOneCardActivity bind = chooseCard("Book Store");
        phone.type("enter_bind_phone_number", "13922224444");
        phone.tap("获取验证码");
        // Picks a code that cannot match: 000000, or 111111 when 000000 is the real code.
        phone.type("enter_auth_code", "000000".equals(code("13922224444")) ? "111111" : "000000");
        phone.tap(phone.find("btn_commit_bind_number"));
        phone.until(() -> said(bind.getString(R.string.auth_code_errow)));
        assertTrue(server.where("userCard", "tel", "13922224444").isEmpty());
    }
}
