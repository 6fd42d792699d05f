/*
 * Holds the data of one invitation as a result object extending RetBase that wraps a single
 * serializable InvitationDetailsInfo made of plain string fields. The wrapper's print() first runs
 * the base print. It then either logs that the data is null or hands off to the info's own
 * print(), which writes one debug line per field. clear() drops the wrapper's reference to the
 * info and leaves the info object unchanged, so anyone still holding it keeps its values.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetInvitationDetails extends RetBase
{

    /**
     * Passed to RetBase through the constructor and used as the log tag of the wrapper's own
     * print(); the nested class logs under its own tag instead.
     */
    private static final String TAG = "InvitationDetails";

    /**
     * Every field is a nullable String with a matching getter and setter and no validation, so
     * values stay exactly as set; being Serializable, all its non-transient fields, including the
     * instance TAG, form its serialized state.
     */
    public static class InvitationDetailsInfo implements Serializable
    {
        /**
         * Fixed version id: previously serialized instances still deserialize while this value is
         * unchanged, and changing it makes them fail with an InvalidClassException.
         */
        private static final long serialVersionUID = 5356293903765910594L;
        /**
         * An instance field that shadows the outer static TAG, so print() below logs under
         * "InvitationDetailsInfo" while the wrapper logs under "InvitationDetails".
         */
        private final String TAG = "InvitationDetailsInfo";

        private String id;
        private String qrCode;
        private String qrNum;
        private String subTime;
        private String period;
        private String guest;
        private String guestPhone;
        private String subject;
        private String addr;
        private String contactPerson;
        private String contactPhone;
        private String parking;
        private String isShowInviter;
        private String imgUrl;
        private String projectId;
        private String enterpriseName;
        private String status;
        private String description;

        /**
         * Leaves every field null until its setter is called.
         */
        public InvitationDetailsInfo()
        {
        }

        public String getIsShowInviter()
        {
            return isShowInviter;
        }

        public void setIsShowInviter(String isShowInviter)
        {
            this.isShowInviter = isShowInviter;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getId()
        {
            return id;
        }

        public void setQrCode(String qrCode)
        {
            this.qrCode = qrCode;
        }

        public String getQrCode()
        {
            return qrCode;
        }

        public void setSubTime(String subTime)
        {
            this.subTime = subTime;
        }

        public String getSubTime()
        {
            return subTime;
        }

        public void setPeriod(String period)
        {
            this.period = period;
        }

        public String getPeriod()
        {
            return period;
        }

        public void setGuest(String guest)
        {
            this.guest = guest;
        }

        public String getGuest()
        {
            return guest;
        }

        public void setGuestPhone(String guestPhone)
        {
            this.guestPhone = guestPhone;
        }

        public String getGuestPhone()
        {
            return guestPhone;
        }

        public void setSubject(String subject)
        {
            this.subject = subject;
        }

        public String getSubject()
        {
            return subject;
        }

        public void setAddr(String addr)
        {
            this.addr = addr;
        }

        public String getAddr()
        {
            return addr;
        }

        public void setContactPerson(String contactPerson)
        {
            this.contactPerson = contactPerson;
        }

        public String getContactPerson()
        {
            return contactPerson;
        }

        public void setContactPhone(String contactPhone)
        {
            this.contactPhone = contactPhone;
        }

        public String getContactPhone()
        {
            return contactPhone;
        }

        public void setParking(String parking)
        {
            this.parking = parking;
        }

        public String getParking()
        {
            return parking;
        }

        public void setQrNum(String qrNum)
        {
            this.qrNum = qrNum;
        }

        public String getQrNum()
        {
            return qrNum;
        }

        public void setImgUrl(String imgUrl)
        {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl()
        {
            return imgUrl;
        }

        public String getProjectId()
        {
            return projectId;
        }

        public void setProjectId(String projectId)
        {
            this.projectId = projectId;
        }

        public String getEnterpriseName()
        {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName)
        {
            this.enterpriseName = enterpriseName;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public String getDescription()
        {
            return description;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        /**
         * Writes one debug line per field: the first is prefixed "Info" and the rest are indented
         * with four spaces, and a null field shows as the text "null", e.g. "    :guest=null".
         */
        public void print()
        {
            LogUtils.d(TAG, "Info" + ":id=" + id);
            LogUtils.d(TAG, "    " + ":qrCode=" + qrCode);
            LogUtils.d(TAG, "    " + ":qrNum=" + qrNum);
            LogUtils.d(TAG, "    " + ":subTime=" + subTime);
            LogUtils.d(TAG, "    " + ":period=" + period);
            LogUtils.d(TAG, "    " + ":guest=" + guest);
            LogUtils.d(TAG, "    " + ":guestPhone=" + guestPhone);
            LogUtils.d(TAG, "    " + ":subject=" + subject);
            LogUtils.d(TAG, "    " + ":addr=" + addr);
            LogUtils.d(TAG, "    " + ":contactPerson=" + contactPerson);
            LogUtils.d(TAG, "    " + ":contactPhone=" + contactPhone);
            LogUtils.d(TAG, "    " + ":parking=" + parking);
            LogUtils.d(TAG, "    " + ":imgUrl=" + imgUrl);
            LogUtils.d(TAG, "    " + ":projectId=" + projectId);
            LogUtils.d(TAG, "    " + ":enterpriseName=" + enterpriseName);
            LogUtils.d(TAG, "    " + ":status=" + status);
            LogUtils.d(TAG, "    " + ":description=" + description);
        }
    }

    /**
     * Null until setInfo is called and again after clear(); print() checks for that case.
     */
    private InvitationDetailsInfo mInfo;

    public RetInvitationDetails()
    {
        super(TAG);
    }

    public void setInfo(InvitationDetailsInfo info)
    {
        // Stores the given reference rather than a copy, so later changes to that object show
        // through getInfo().
        mInfo = info;
    }

    public InvitationDetailsInfo getInfo()
    {
        return mInfo;
    }

    @Override
    public void print()
    {
        // The base class print runs before any of this class's lines.
        super.print();
        // A null info is logged as "data:null" and ends the method, so mInfo.print() is never
        // called on null.
        if (mInfo == null)
        {
            LogUtils.d(TAG, "data:null");
            return;
        }
        mInfo.print();
    }

    @Override
    public void clear()
    {
        // Only the reference is dropped; the InvitationDetailsInfo object itself is left as it was
        // for any other holder.
        mInfo = null;
    }
}
