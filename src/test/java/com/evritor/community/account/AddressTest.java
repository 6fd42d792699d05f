/*
 * Tests the shipping address list from the profile against the stub server's address rows, where
 * a1 is the Tower A 1201 entry. The tests edit a1, save it unchanged, add a typed or chosen
 * address, delete a1, and move the default to a new address. GraphicsMode NATIVE lets views really
 * draw, so mark reads the pixel colour of each row's default icon.
 */
package com.evritor.community.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evritor.community.most.food.ChooseAddrActivity;
import com.evritor.community.personal.ShippingAddressActivity;
import com.evritor.community.personal.ShippingAddressAddActivity;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Shipping addresses from the profile: add and make default, edit, delete; the marks are drawn as on a phone. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest extends AccountTestBase {

    /**
     * Waits until Tower A 1201 is listed, so that the later taps on 编辑 or 删除 land on a loaded row.
     */
    private void addresses() throws Exception {
        profile();
        phone.tap("收货地址");
        phone.waitFor(ShippingAddressActivity.class);
        phone.until(() -> phone.findText("Tower A 1201") != null);
    }

    private Map<String, Object> a1() {
        return server.where("address", "id", "a1").get(0);
    }

    /** The colour that the middle of the default mark of the address's row shows. */
    private int mark(String address) {
        // Goes two parents up from the address text to its row, then finds that row's default
        // icon. The default test climbs the same way to reach ll_set_default_address.
        View v = ((View) phone.findText(address).getParent().getParent()).findViewById(R.id.iv_set_default_address);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Draws the icon into a bitmap of its own size and samples the centre, for example pixel
        // (24, 24) of a 48 by 48 view.
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    @Test
    public void editAnAddressKeepsItsPlace() throws Exception {
        addresses();
        phone.tap("编辑");
        phone.waitFor(ShippingAddressAddActivity.class);
        phone.type("et_guest_name", "Front Desk");
        phone.tap("保存");
        phone.waitFor(ShippingAddressActivity.class);
        phone.until(() -> phone.findText("Front Desk") != null);
        assertEquals("Front Desk", a1().get("userName"));
        // Changing only the name must leave viewAddList at Tower A 1201.
        assertEquals("Tower A 1201", a1().get("viewAddList"));
    }

    @Test
    public void anOpenedAddressSavesUnchanged() throws Exception {
        addresses();
        phone.tap("编辑");
        phone.waitFor(ShippingAddressAddActivity.class);
        phone.tap("保存");
        phone.waitFor(ShippingAddressActivity.class);
        assertEquals("Tower A 1201", a1().get("viewAddList"));
    }

    @Test
    public void aTypedAddressReadsWithASpaceAfterItsProject() throws Exception {
        addresses();
        phone.tap("新增地址");
        phone.tap("收货地址");
        phone.waitFor(ChooseAddrActivity.class);
        phone.until(() -> phone.findText("Tower A") != null);
        phone.type("et_addr", "B座808室");
        phone.tap(phone.find("btn_change_project"));
        phone.waitFor(ShippingAddressAddActivity.class);
        phone.tap("保存");
        phone.waitFor(ShippingAddressActivity.class);
        // The project name Tower A and the typed B座808室 are joined by one space.
        phone.until(() -> phone.findText("Tower A B座808室") != null);
    }

    @Test
    public void deleteAnAddress() throws Exception {
        addresses();
        phone.tap("删除");
        phone.tap(phone.find("tv_confirm_ok"));
        phone.until(() -> phone.findText("Tower A 1201") == null);
        assertTrue(server.where("address", "id", "a1").isEmpty());
    }

    @Test
    public void addAnAddressAndMakeItTheDefault() throws Exception {
        certifiedAsStaff();
        addresses();
        phone.tap("新增地址");
        phone.tap("收货地址");
        phone.until(() -> phone.findText("1栋101") != null);
        phone.tap("1栋101");
        phone.tap("保存");
        phone.waitFor(ShippingAddressActivity.class);
        phone.until(() -> phone.findText("1栋101") != null);
        // The two icons must differ before the change. Afterwards the new default must show the
        // colour the old default had and Tower A 1201 the other colour, so the pixels show that
        // the marks swapped.
        int chosen = mark("Tower A 1201"), other = mark("1栋101");
        assertNotEquals(chosen, other);
        phone.tap(((View) phone.findText("1栋101").getParent().getParent()).findViewById(R.id.ll_set_default_address));
        phone.tap("确定");
        phone.until(() -> said("设置成功"));
        Map<String, Object> added = server.where("address", "viewAddList", "1栋101").get(0);
        assertEquals("1", added.get("isUse"));
        assertEquals("0", a1().get("isUse"));
        phone.until(() -> phone.findText("1栋101") != null && mark("1栋101") == chosen);
        assertEquals(other, mark("Tower A 1201"));
    }
}
