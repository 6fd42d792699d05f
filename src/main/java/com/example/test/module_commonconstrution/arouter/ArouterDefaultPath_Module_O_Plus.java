/*
 * Groups fixed route path strings for the oplus screens into nested static classes by feature, so
 * callers write a reference such as Login.LoginActivityNew instead of the literal. Every non-empty
 * value follows the pattern '/oplus/<group>/.../<Screen>'. The fields are plain static Strings,
 * not final, so they are read at run time rather than copied into callers at compile time.
 */
package com.example.test.module_commonconstrution.arouter;

/**
 * @方 法 名：hardCode Arouter 重要页面地址
 */
public class ArouterDefaultPath_Module_O_Plus {
    /**
     * Sub-groups add their own segment: House gives '/oplus/Ehouse/House/AddHouseMemberActivity',
     * while pass sits directly under '/oplus/Ehouse/'.
     */
    public static class Ehouse {
        public static class pass {
            public static String CommonPassCodActivity = "/oplus/Ehouse/CommonPassCodActivity";
        }

        public static class House {
            public static String AddHouseMemberActivity = "/oplus/Ehouse/House/AddHouseMemberActivity";
        }

        public static class Payment {
            public static String PaymentActivity = "/oplus/Ehouse/Payment/PaymentActivity";
        }

    }

    public static class Code {
        public static String CodeIdentityActivityNew = "/oplus/Code/CodeIdentityActivityNew";
    }

    public static class Personal {
        public static String MyPassAreaListActivity = "/oplus/Personal/MyPassAreaListActivity";
        public static String SubscribeActivity = "/oplus/Personal/SubscribeActivity";
        public static String ChangePasswordActivity = "/oplus/Personal/ChangePasswordActivity";
    }

    public static class Setting {
        public static String SettingActivity = "/oplus/Setting/SettingActivity";
    }

    public static class Address {
        /**
         * The segment after /oplus is lowercase 'personal', so this path differs in case from the
         * Personal group's '/oplus/Personal/...' strings.
         */
        public static String ShippingAddressAddActivity_smwy = "/oplus/personal/ShippingAddressAddActivity";
    }

    public static class Food {
        public static String ChooseAddrActivity = "/oplus/Food/ChooseAddrActivity";
    }

    /**
     * The four non-empty values here equal the same-named login constants in
     * ArouterPathConst.O_PLUS_BUSINISS_MODULE, so a change to one copy should be made to the other
     * to keep both naming the same route.
     */
    public static class Login {
        public static String LoginActivityTF = "/oplus/login/LoginActivityTF";
        public static String LoginActivityMCT = "/oplus/login/LoginActivityMCT";
        public static String LoginActivityNew = "/oplus/login/LoginActivityNew";
        public static String RegisterActivityNew = "/oplus/login/RegisterActivityNew";
        public static String PassawordActivity = "";

    }

    public static class Notice {
        public static String NoticeActivity = "/oplus/notice/NoticeActivity";
        public static String NoticeDetailsActivity = "/oplus/notice/NoticeDetailsActivity";

    }

    public static class Guide {
        public static String GuideActivityTF = "/oplus/guide/GuideActivityTF";
        public static String GuideActivity1 = "/oplus/guide/GuideActivity1";


    }

    public static class Complain {
        public static String ComplainActivityNew = "/oplus/Complain/ComplainActivityNew";
        public static String SelectComplainTypeActivity = "/oplus/Complain/SelectComplainTypeActivity";


    }

    public static class Repair {
        public static String RepairActivity = "/oplus/repair/RepairActivity";
        public static String ReleaseRepairOrComplainActivity = "/oplus/repair/ReleaseRepairOrComplainActivity";
    }

    public static class Invite {
        public static String InviteActivity = "/oplus/invite/InviteActivity";

    }

    /**
     * Mirrors ArouterPathConst.O_PLUS_BUSINISS_MODULE.HOME, which also defines HtmlActivity2 under
     * '/oplus/home/'.
     */
    public static class Home {
        public static String HomeActivity = "/oplus/home/HomeActivity";
        public static String HomeDetailActivity = "/oplus/home/HomeDetailActivity";
        public static String EditServiceActivity = "/oplus/home/EditServiceActivity";
        public static String HtmlActivity = "/oplus/home/HtmlActivity";
        public static String ShowPassCodeActivity = "/oplus/home/ShowPassCodeActivity";

    }
    public static class Topline{
        public static String TopLineNewsActivity = "/oplus/topline/TopLineNewsActivity";
    }
    /**
     * RealeState maps to the lowercase 'realestate' group segment.
     */
    public static class RealeState {
        public static String RealEstateTeamActivity = "/oplus/realestate/RealEstateTeamActivity";
    }
}
