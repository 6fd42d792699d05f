package com.evritor.community.food;

import com.evritor.community.AppTestBase;

import org.robolectric.annotation.Config;

/** A tall screen, so placeholder layouts leave room for their lists. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class FoodPartTestBase extends AppTestBase {
}
