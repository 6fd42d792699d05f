/*
 * Collects route path strings for several apps and modules as constants in nested interfaces,
 * grouped first by app or module and then by feature. Interface fields are implicitly public,
 * static and final, and these are compile-time constants, so the compiler copies each value into
 * the classes that read it; changing a path means recompiling those classes too. Several groups
 * repeat strings held in ArouterDefaultPath_Module_O_Plus, ArouterPath_Modulel_E_House and
 * ArouterPath_Moudel_Face_id, so a path edited in only one place leaves the copies pointing
 * elsewhere.
 */
package com.example.test.module_commonconstrution.arouter;

/**
 * @方 法 名：Arouter-所有Activity-String地址
 */
public interface ArouterPathConst {

    /**
     * Same string as Moudel_Face_Id.FaceIdWorkCourseActivity and
     * ArouterPath_Moudel_Face_id.View.FaceIdWorkCourseActivity; the top-level and nested fields
     * are separate constants, so editing one leaves the others unchanged.
     */
    String FaceIdWorkCourseActivity = "/faceid/view/FaceIdWorkCourseActivity" ;


    /**
     * Nesting gives the reference Module_Cordova_Plugs.webView.CordovaWebActivity for
     * '/ModuleCordovaPlugs/webView/CordovaWebActivity', whose first segment drops the underscores
     * of the interface name.
     */
    interface Module_Cordova_Plugs{
        interface webView{
            String CordovaWebActivity = "/ModuleCordovaPlugs/webView/CordovaWebActivity";
        }
    }

    interface Moudel_Face_Id{
        String FaceIdActivity = "/faceid/view/FaceIdActivity";
        String FaceIdWorkCourseActivity = "/faceid/view/FaceIdWorkCourseActivity";
    }



    interface ShareSpace_Module {
        String ShareSpaceActivity = "/sharespace/ShareSpaceActivity";
    }


    /**
     * Values equal those in ArouterPath_Modulel_E_House: CommonPassCodActivity sits directly here,
     * while the class-based copy nests it in an Ehouse class.
     */
    interface Module_E_House {
        String CommonPassCodActivity = "/Module_E_House/ehouse/CommonPassCodActivity";
        interface Steward{
            String MyStewardActivity = "/Module_E_House/Steward/MyStewardActivity";


        }
        interface House{
            String HouseIdentityActivity = "/Module_E_House/House/HouseIdentityActivity";
            String MyHouseActivity = "/Module_E_House/House/MyHouseActivity";
        }
    }

    /**
     * The only path under the '/newapp/' prefix.
     */
    interface new_app{
        String LoginActivity_test = "/newapp/test/LoginActivity_test";
    }

    /**
     * Screens for the smwy app; paths use '/smwy/<feature>/' as the prefix and most end with a
     * '_Smwy' or '_smwy' suffix.
     */
    interface SMWY_APP{
        String RegisterActivity_Smwy = "/smwy/login/RegisterActivity_Smwy";
        String ForgetPasswordActivity_Smwy = "/smwy/login/ForgetPasswordActivity_Smwy";
        String LoginActivity_Smwy = "/smwy/login/LoginActivity_Smwy";

        interface GUIDE{
            String GuideActivity_Smwy = "/smwy/guide/GuideActivity_Smwy";
        }
        interface REPAIR{
            String RepairActivity_Smwy = "/smwy/repair/RepairActivity_Smwy";
            String ReleaseRepairOrComplainActivity_Smwy = "/smwy/repair/ReleaseRepairOrComplainActivity_Smwy";
        }
        interface Complain{
            String ComplainActivity_Smwy = "/smwy/Complain/ComplainActivity_Smwy";
            String SelectComplainTypeActivity_Smwy = "/smwy/Complain/SelectComplainTypeActivity_Smwy";

        }
        interface INVITE{
            String InviteActivity_Smwy = "/smwy/invite/InviteActivity_Smwy";
        }

        interface NOTICE{
            String NoticeActivity_Smwy = "/smwy/notice/NoticeActivity_Smwy";
            String NoticeDetailActivity_Smwy = "/smwy/notice/NoticeDetailActivity_Smwy";
        }
        interface REALESTATE{
            String RealEstateTeamActivity_Smwy = "/smwy/realestate/RealEstateTeamActivity_Smwy";
        }
        interface TOPLINE{
            String TopLineActivity_Smwy = "/smwy/topline/TopLineActivity_Smwy";
        }


        /**
         * Both address paths live under '/smwy/home/', not under an Address segment, so the
         * interface name and the path group differ.
         */
        interface Address{
            String ChooseAddrActivity_Smwy = "/smwy/home/ChooseAddrActivity_Smwy";
            String ShippingAddressAddActivity_smwy = "/smwy/home/ShippingAddressAddActivity_smwy";
        }


        /**
         * PayMentActivity_Smwy keeps the capital M in both field name and path, and string
         * comparison is exact, so it must be written as shown.
         */
        interface MyHouse{
            String AddHouseMemberActivity_Smwy = "/smwy/MyHouse/AddHouseMemberActivity_Smwy";
            String PayMentActivity_Smwy = "/smwy/MyHouse/PayMentActivity_Smwy";
        }

        interface Setting{
            String SettingActivity_Smwy = "/smwy/Setting/SettingActivity_Smwy";
        }

        interface QrCode{
            String QrCodeScanActivity_Smwy = "/smwy/QrCode/QrCodeScanActivity_Smwy";
        }

        interface Subscribe{
            String SubscribeDetailsNewActivity_smwy = "/smwy/Subscribe/SubscribeDetailsNewActivity_smwy";
        }

        interface faceId{

        }

        interface Personal{
            String SubscribeActivity_Smwy = "/smwy/Personal/SubscribeActivity_Smwy";
        }

        interface estateServiceProduct{
            String EstateServiceProductActivity_smwy = "/smwy/estateServiceProduct/EstateServiceProductActivity_smwy";
        }

        interface AllService{
            String EditServiceActivity_Smwy = "/smwy/AllService/EditServiceActivity_Smwy";
        }
    }

    /**
     * Login and guide constants sit directly in this interface, the other features in nested
     * interfaces; values match ArouterDefaultPath_Module_O_Plus apart from the extras noted where
     * they occur.
     */
    interface O_PLUS_BUSINISS_MODULE{
    //module_login
        String LoginActivityTF = "/oplus/login/LoginActivityTF";
        /**
         * RegisterActivityMCT has no counterpart in ArouterDefaultPath_Module_O_Plus.Login.
         */
        String RegisterActivityMCT = "/oplus/login/RegisterActivityMCT";
        String LoginActivityMCT = "/oplus/login/LoginActivityMCT";
        String LoginActivityNew = "/oplus/login/LoginActivityNew";
        String RegisterActivityNew = "/oplus/login/RegisterActivityNew";


        String GuideActivityTF = "/oplus/guide/GuideActivityTF";
        String GuideActivity1 = "/oplus/guide/GuideActivity1";


        interface Food {
            String ChooseAddrActivity = "/oplus/Food/ChooseAddrActivity";
        }

        /**
         * Yuhuashi appears only here among the oplus groups.
         */
        interface Yuhuashi {
            String H5PayDemoActivity = "/oplus/Yuhuashi/H5PayDemoActivity";
        }

        interface Setting {
            String SettingActivity = "/oplus/Setting/SettingActivity";
        }

        interface Ehouse {
            interface pass {
                String CommonPassCodActivity = "/oplus/Ehouse/CommonPassCodActivity";

            }

            interface House {
                String AddHouseMemberActivity = "/oplus/Ehouse/House/AddHouseMemberActivity";
            }

            interface Payment {
                String PaymentActivity = "/oplus/Ehouse/Payment/PaymentActivity";
            }

        }

        interface Code {
            String CodeIdentityActivityNew = "/oplus/Code/CodeIdentityActivityNew";
        }

        interface Personal {
            String MyPassAreaListActivity = "/oplus/Personal/MyPassAreaListActivity";
            String SubscribeActivity = "/oplus/Personal/SubscribeActivity";
            String ChangePasswordActivity = "/oplus/Personal/ChangePasswordActivity";
        }

        interface Address{
            /**
             * The segment after /oplus is lowercase 'personal', unlike the Personal interface
             * above, matching ArouterDefaultPath_Module_O_Plus.Address.
             */
            String ShippingAddressAddActivity = "/oplus/personal/ShippingAddressAddActivity";
        }


        interface HOME{
            String HomeActivity = "/oplus/home/HomeActivity";
            String HomeDetailActivity = "/oplus/home/HomeDetailActivity";
            String EditServiceActivity = "/oplus/home/EditServiceActivity";
            String HtmlActivity = "/oplus/home/HtmlActivity";
            /**
             * HtmlActivity2 exists only in this group, not in
             * ArouterDefaultPath_Module_O_Plus.Home.
             */
            String HtmlActivity2 = "/oplus/home/HtmlActivity2";
            String ShowPassCodeActivity = "/oplus/home/ShowPassCodeActivity";
        }


        interface  REPAIRE{
            String RepairActivity = "/oplus/repair/RepairActivity";
            String ReleaseRepairOrComplainActivity = "/oplus/repair/ReleaseRepairOrComplainActivity";

        }
        interface  Complain{
            String ComplainActivityNew = "/oplus/Complain/ComplainActivityNew";
            String SelectComplainTypeActivity = "/oplus/Complain/SelectComplainTypeActivity";

        }

        interface NOTICE{
            String NoticeActivity = "/oplus/notice/NoticeActivity";
            String NoticeDetailsActivity = "/oplus/notice/NoticeDetailsActivity";
        }

        interface REALESTATE{
            String RealEstateTeamActivity = "/oplus/realestate/RealEstateTeamActivity";
        }

        interface TOPLINE{
            String TopLineNewsActivity = "/oplus/topline/TopLineNewsActivity";
        }
        interface INVITE{
            String InviteActivity = "/oplus/invite/InviteActivity";
            /**
             * NewInviteActivity exists only here, not in ArouterDefaultPath_Module_O_Plus.Invite.
             */
            String NewInviteActivity = "/oplus/invite/NewInviteActivity";
        }
    }


    /**
     * Login screens of the ur app, both under '/ur/login/'.
     */
    interface UR_APP{

    /**
     * module_login
     */
        String  LoginActivityUR= "/ur/login/LoginActivityUR";
        String RegisterActivityUR = "/ur/login/RegisterActivityUR";
    }

}
