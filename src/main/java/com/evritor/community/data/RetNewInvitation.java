/*
 * Carries the result of creating an invitation as three strings, id, pay id and price. They are
 * held directly on this RetBase subclass rather than in a nested info object, and print() logs
 * them after the base output.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetNewInvitation extends RetBase
{

    private static final String TAG = "NewInvitation";

    private String id;
    private String mPayId;
    private String mPrice;

    public RetNewInvitation()
    {
        super(TAG);
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setPayId(String payId)
    {
        mPayId = payId;
    }

    public String getPayId()
    {
        return mPayId;
    }

    public void setPrice(String price)
    {
        mPrice = price;
    }

    public String getPrice()
    {
        return mPrice;
    }

    @Override
    public void print()
    {
        super.print();
        // Fields that were never set print as "null", since no defaults are applied.
        LogUtils.d(TAG, "data" + ":id=" + id);
        LogUtils.d(TAG, "    " + ":payId=" + mPayId);
        LogUtils.d(TAG, "    " + ":price=" + mPrice);
    }
}
