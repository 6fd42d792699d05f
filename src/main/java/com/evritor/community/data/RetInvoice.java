/*
 * Holds a list of invoice entries returned as one result: RetInvoice extends RetBase and carries a
 * list of InvoiceInfo objects. Each entry has a few string fields plus a dataType fixed at
 * construction. print() logs the base output, then the list size and each entry in order, and
 * clear() empties the stored list and drops the reference.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetInvoice extends RetBase
{

    private static final String TAG = "Invoice";

    public static class InvoiceInfo implements Serializable
    {
        private final String TAG = "InvoiceInfo";

        private String id;//               "id": "105",
        private String invoiceType;//      "invoiceType": "发票",
        private String invoiceName;
        private String invoiceDesc;//      "invoiceDesc": "发票关于描述"

        /**
         * Defaults to 0; only the int constructor changes it and there is no setter, so it stays
         * fixed for the object's lifetime.
         */
        private int dataType = 0;

        public InvoiceInfo()
        {
        }

        public InvoiceInfo(int type)
        {
            dataType = type;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getId()
        {
            return id;
        }

        public void setInvoiceType(String invoiceType)
        {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceType()
        {
            return invoiceType;
        }

        public void setInvoiceName(String invoiceName)
        {
            this.invoiceName = invoiceName;
        }

        public String getInvoiceName()
        {
            return invoiceName;
        }

        public void setInvoiceDesc(String invoiceDesc)
        {
            this.invoiceDesc = invoiceDesc;
        }

        public String getInvoiceDesc()
        {
            return invoiceDesc;
        }

        public int getDataType()
        {
            return dataType;
        }

        public void print()
        {
            LogUtils.d(TAG, "info" + ":id=" + id);
            LogUtils.d(TAG, "    " + ":invoiceType=" + invoiceType);
            LogUtils.d(TAG, "    " + ":invoiceName=" + invoiceName);
            LogUtils.d(TAG, "    " + ":invoiceDesc=" + invoiceDesc);
        }
    }

    private List<InvoiceInfo> mList;

    public RetInvoice()
    {
        super(TAG);
    }

    public void setList(List<InvoiceInfo> list)
    {
        // Keeps the caller's list object itself, not a copy.
        mList = list;
    }

    public List<InvoiceInfo> getList()
    {
        return mList;
    }

    @Override
    public void print()
    {
        super.print();
        if (mList == null)
        {
            LogUtils.d(TAG, "data:null");
            return;
        }
        // For an empty list this logs "data:size=0" and the loop below does nothing.
        LogUtils.d(TAG, "data:size=" + mList.size());
        for (int n = 0; n < mList.size(); n++)
        {
            mList.get(n).print();
        }
    }

    @Override
    public void clear()
    {
        // Because the stored list is the caller's own object, mList.clear() empties it for every
        // holder before the reference is dropped; a null list is skipped.
        if (mList != null)
        {
            mList.clear();
            mList = null;
        }
    }
}
