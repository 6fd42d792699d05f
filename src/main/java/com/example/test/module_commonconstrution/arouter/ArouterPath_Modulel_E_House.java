/*
 * Holds the E_House route paths as static String fields in three feature classes; each value
 * equals the matching constant in ArouterPathConst.Module_E_House.
 */
package com.example.test.module_commonconstrution.arouter;

/**
 * @方 法 名：E_House 模块Arouter路由所有Activity路由地址，模块内部都可以使用
 */
public class ArouterPath_Modulel_E_House {
    /**
     * Its path uses lowercase 'ehouse' as the group segment.
     */
    public static class Ehouse{
        public static String CommonPassCodActivity = "/Module_E_House/ehouse/CommonPassCodActivity";

    }

    public static class House {
        public static String HouseIdentityActivity = "/Module_E_House/House/HouseIdentityActivity";
        public static String MyHouseActivity = "/Module_E_House/House/MyHouseActivity";
    }

    public static class Steward {
        public static String MyStewardActivity = "/Module_E_House/Steward/MyStewardActivity";


    }
}
