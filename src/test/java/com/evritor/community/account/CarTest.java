/*
 * Adds a car for u1 from the profile, picking 京 and then A as the province code and typing B12345.
 * The stub server must then hold exactly one car row, with carNo B12345 and carCode 京A stored
 * apart. The test then deletes the car from its edit screen and checks that the row is gone.
 */
package com.evritor.community.account;

import com.evritor.community.personal.MyCarActivity;
import com.evritor.community.personal.MyCarAddActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My cars from the profile: add one with a picked province code, then delete it. */
public class CarTest extends AccountTestBase {

    @Test
    public void addACarThenDeleteIt() throws Exception {
        profile();
        phone.tap("我的车辆");
        phone.waitFor(MyCarActivity.class);
        phone.tap("新增车辆");
        phone.waitFor(MyCarAddActivity.class);
        phone.tap(phone.find("tv_code"));
        phone.tap("京");
        phone.tap("A");
        // After the province and letter picks, the add form must be back before the number is
        // typed into tv_no.
        phone.waitFor(MyCarAddActivity.class);
        phone.type("tv_no", "B12345");
        phone.tap("保存");
        phone.waitFor(MyCarActivity.class);
        phone.until(() -> phone.findText("B12345") != null);
        List<Map<String, Object>> cars = server.where("car", "userId", "u1");
        assertEquals(1, cars.size());
        assertEquals("B12345", cars.get(0).get("carNo"));
        assertEquals("京A", cars.get(0).get("carCode"));

        phone.tap(phone.find("iv_modify"));
        phone.waitFor(MyCarAddActivity.class);
        phone.tap("删除车辆");
        phone.waitFor(MyCarActivity.class);
        phone.until(() -> phone.findText("B12345") == null);
        assertTrue(server.where("car", "userId", "u1").isEmpty());
    }
}
