package com.evritor.community.food;

import com.evritor.community.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * A tall screen, so placeholder layouts leave room for their lists; and a clean start for state that outlives a test in
 * the shared sandbox: screens of earlier tests stay on the EventBus, and ButterKnife's click debounce waits for a
 * main-looper task that the next test's looper never runs.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class FoodPartTestBase extends AppTestBase {
    @Before
    public void freshState() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }
}
