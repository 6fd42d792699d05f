/*
 * Shows a list of banks and payment channels, each with an icon and a name; both item types use
 * the same row layout. Type 0 rows also show or hide a forward arrow according to the item's hide
 * flag. Type 101 rows bind only the icon and name, so their arrow keeps the layout's default
 * visibility. generateBankList supplies a fixed catalogue of 35 entries, ending with four wallet
 * and mobile-payment channels.
 */
package com.evritor.community.wallet.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.wallet.bean.BankNameBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseMultiItemQuickAdapter<BankNameBean, BaseViewHolder> {

    public static final int ITEM_TPYE_BANK_NAME = 0;

    public static final int ITEM_TPYE_ADD_BANK = 101;

    /**
     * Holds the arrow view of the last bound type 0 row; it is read only inside bindBankNameData.
     */
    private ImageView iv_next;

    public BankListAdapter(@Nullable List<BankNameBean> data) {
        super(data);

        // Both types inflate item_bank_nam, so they differ only in how convert binds them.
        addItemType(ITEM_TPYE_BANK_NAME, R.layout.item_bank_nam);
        addItemType(ITEM_TPYE_ADD_BANK, R.layout.item_bank_nam);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BankNameBean bankNameBean) {
        // Items whose type is neither 0 nor 101 are left unbound.
        switch (bankNameBean.getItemType()) {
            case ITEM_TPYE_BANK_NAME:
                bindBankNameData(baseViewHolder, bankNameBean);
                break;
            case ITEM_TPYE_ADD_BANK:
                ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
                iv_icon.setImageResource(bankNameBean.getIconRes());
                baseViewHolder.setText(R.id.tv_name, bankNameBean.getBankName());
                break;
        }
    }

    private void bindBankNameData(BaseViewHolder baseViewHolder, BankNameBean bankNameBean) {
        ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
        iv_icon.setImageResource(bankNameBean.getIconRes());
        baseViewHolder.setText(R.id.tv_name, bankNameBean.getBankName());
        iv_next = baseViewHolder.getView(R.id.iv_next);
        // When the hide flag is true the arrow is removed from layout; otherwise it is shown,
        // which resets any state left over from a recycled row.
        if (bankNameBean.isHide()) {
            ViewUtil.gone(iv_next);
        } else {
            ViewUtil.visiable(iv_next);
        }
    }

    /**
     * Builds a new list on each call, so callers can change it freely. Each add uses an index
     * equal to the list's current size, which appends in order; an index beyond the size would
     * throw IndexOutOfBoundsException.
     */
    public static List<BankNameBean> generateBankList() {
        List<BankNameBean> bankNameBeanList = new ArrayList<>();
        bankNameBeanList.add(0, new BankNameBean(R.drawable.icon_label_bank_bao_shang, "包商银行"));
        bankNameBeanList.add(1, new BankNameBean(R.drawable.icon_label_bank_bei_jin, "北京银行"));
        bankNameBeanList.add(2, new BankNameBean(R.drawable.icon_label_bank_bo_hai, "渤海银行"));
        bankNameBeanList.add(3, new BankNameBean(R.drawable.icon_label_bank_china_gong_shang, "中国工商银行"));
        bankNameBeanList.add(4, new BankNameBean(R.drawable.icon_label_bank_china_zhong_guo, "中国银行"));
        bankNameBeanList.add(5, new BankNameBean(R.drawable.icon_label_bank_dong_ya, "东亚银行"));
        bankNameBeanList.add(6, new BankNameBean(R.drawable.icon_label_bank_guang_da, "光大银行"));
        bankNameBeanList.add(7, new BankNameBean(R.drawable.icon_label_bank_guang_fa, "广发银行"));

        bankNameBeanList.add(8, new BankNameBean(R.drawable.icon_label_bank_guang_zhou, "广州银行"));
        bankNameBeanList.add(9, new BankNameBean(R.drawable.icon_label_bank_hang_zhou, "杭州银行"));
        bankNameBeanList.add(10, new BankNameBean(R.drawable.icon_label_bank_hua_run, "华润银行"));
        bankNameBeanList.add(11, new BankNameBean(R.drawable.icon_label_bank_hua_xia, "华夏银行"));
        bankNameBeanList.add(12, new BankNameBean(R.drawable.icon_label_bank_jian_she, "建设银行"));
        bankNameBeanList.add(13, new BankNameBean(R.drawable.icon_label_bank_jiang_su, "江苏银行"));
        bankNameBeanList.add(14, new BankNameBean(R.drawable.icon_label_bank_jiao_tong, "交通银行"));
        bankNameBeanList.add(15, new BankNameBean(R.drawable.icon_label_bank_lan_zhou, "兰州银行"));
        bankNameBeanList.add(16, new BankNameBean(R.drawable.icon_label_bank_min_sheng, "民生银行"));
        bankNameBeanList.add(17, new BankNameBean(R.drawable.icon_label_bank_nan_yue, "南粤银行"));
        bankNameBeanList.add(18, new BankNameBean(R.drawable.icon_label_bank_ning_bo, "宁波银行"));
        bankNameBeanList.add(19, new BankNameBean(R.drawable.icon_label_bank_nong_ye, "农业银行"));

        bankNameBeanList.add(20, new BankNameBean(R.drawable.icon_label_bank_pin_an, "平安银行"));
        bankNameBeanList.add(21, new BankNameBean(R.drawable.icon_label_bank_pu_fa, "浦发银行"));
        bankNameBeanList.add(22, new BankNameBean(R.drawable.icon_label_bank_shang_hai, "上海银行"));
        bankNameBeanList.add(23, new BankNameBean(R.drawable.icon_label_bank_xia_men, "厦门银行"));
        bankNameBeanList.add(24, new BankNameBean(R.drawable.icon_label_bank_xing_ye, "兴业银行"));
        bankNameBeanList.add(25, new BankNameBean(R.drawable.icon_label_bank_you_zheng, "中国邮政"));
        bankNameBeanList.add(26, new BankNameBean(R.drawable.icon_label_bank_zhao_shang, "招商银行"));
        bankNameBeanList.add(27, new BankNameBean(R.drawable.icon_label_bank_zhao_shang, "招商银行"));
        bankNameBeanList.add(28, new BankNameBean(R.drawable.icon_label_bank_zhe_shang, "浙商银行"));
        bankNameBeanList.add(29, new BankNameBean(R.drawable.icon_label_bank_zhong_xin, "中信银行"));
        bankNameBeanList.add(30, new BankNameBean(R.drawable.icon_label_bank_zhong_xin, "中信银行"));

        // Entries from index 31 onward are not banks but payment channels: wallet, WeChat Pay,
        // China Mobile payment and Alipay.
        bankNameBeanList.add(31, new BankNameBean(R.drawable.icon_label_mobile_pay_wallet, "钱包"));
        bankNameBeanList.add(32, new BankNameBean(R.drawable.icon_label_mobile_pay_wei_xin, "微信支付"));
        bankNameBeanList.add(33, new BankNameBean(R.drawable.icon_label_mobile_pay_yi_dong, "中国移动支付"));
        bankNameBeanList.add(34, new BankNameBean(R.drawable.icon_label_mobile_pay_zhi_fu_bao, "支付宝"));
        return bankNameBeanList;
    }
}
