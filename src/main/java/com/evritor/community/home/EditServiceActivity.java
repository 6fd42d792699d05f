/*
 * Screen that hosts a single CommonServiceFragment built from the launching intent. getFragment
 * reads two optional serialized module records. getCommenServiceFragment turns the home key into a
 * display title and packs the key and both records into the fragment's arguments. initData then
 * places the fragment in fl_container. ButterKnife binding runs after setContentView because it
 * searches the content view that call installs.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.QuickModulesElement;
import com.module.oplus.R;

import java.util.List;

/**
 * Description:全部服务
 */
@Route(path = "/oplus/home/EditServiceActivity")
public class EditServiceActivity extends BaseSwipBackAppCompatActivity  {


    private QuickModulesElement mQuickModulesElement;
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        Fragment fragment = getFragment();
        addFragment(R.id.fl_container,fragment);
    }


    private Fragment getFragment(){
        Intent intent = getIntent();
        RetFunctionModuleNavigate.FunctionModuleInfo main = null;
        // Each extra is read only when its key is present. A missing key leaves the record null,
        // and null is what the fragment then receives for that argument.
        if(intent.hasExtra("key_code_edit_module_head")){
            main = (RetFunctionModuleNavigate.FunctionModuleInfo) intent.getSerializableExtra("key_code_edit_module_head");
        }

        RetFunctionModuleNavigate.FunctionModuleInfo common = null;
        if(intent.hasExtra("key_code_fast_module")){
            common = (RetFunctionModuleNavigate.FunctionModuleInfo) intent.getSerializableExtra("key_code_fast_module");
        }

        return getCommenServiceFragment(main, common);
    }

    public Fragment getCommenServiceFragment(RetFunctionModuleNavigate.FunctionModuleInfo editModuleInfo,RetFunctionModuleNavigate.FunctionModuleInfo fastInfo){

        // The home key chooses the title by exact, case-sensitive match, so key_code_life_plus
        // yields 生活+. A key that matches none of the three branches leaves modeName empty.
        String homeName = getIntent().getStringExtra("key_code_home_to_other_service");
        String modeName = "";
        if(homeName.equals("key_code_life_plus")){
            modeName = "生活+";
        }else if(homeName.equals("KEY_CODE_realty_service")){
            modeName = "物业服务";
        }else if(homeName.equals("key_code_service")){
            modeName = "服务";
        }

        CommonServiceFragment fragment_service = CommonServiceFragment.newInstance(modeName);
        // The raw home key is passed on in the arguments alongside the derived title, so the
        // fragment gets both the key and the display name.
        Bundle bundle = new Bundle();
        bundle.putString("key_code_home_to_other_service",homeName);
        bundle.putSerializable("key_code_edit_module_head", editModuleInfo);
        bundle.putSerializable("key_code_fast_module",fastInfo);
        fragment_service.setArguments(bundle);
        return fragment_service;
    }
}
