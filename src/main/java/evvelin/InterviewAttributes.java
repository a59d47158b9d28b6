/*
 * Wraps a native-side interview record in a Java object that holds only the integer handle refnum.
 * Every getter and setter is a native call keyed by that handle, so the field values live on the
 * native side and are read again on each call. The constructors register the proxy with Seq, and
 * incRefnum adds a reference before the handle is handed on. equals, hashCode and toString all
 * read the same twelve fields through the getters, in the same order, so they stay consistent with
 * each other.
 */
package evvelin;

import go.Seq;

/** InterviewAttributes struct */
public final class InterviewAttributes implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Handle naming the native object, fixed for the life of the proxy; equals never compares it,
     * so two proxies over different handles are equal when their fields match.
     */
    private final int refnum;

    /**
     * Registers one more reference to refnum with Seq, tied to this proxy, then returns the
     * unchanged handle: the count changes, the number does not.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, InterviewAttributes.this);
        return refnum;
    }

    /**
     * Wraps a handle that already exists on the native side; nothing here checks that the number
     * is valid.
     */
    public InterviewAttributes(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Gets a fresh handle from the native __New, then registers it with Seq just as the other
     * constructor does.
     */
    public InterviewAttributes() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Each accessor is a native call on the object named by refnum, so a getter returns what the
     * native side holds at call time and two calls can differ if a setter ran in between.
     */
    public final native String getApplicantId();
    public final native void setApplicantId(String applicantId);
    public final native String getDuration();
    public final native void setDuration(String duration);
    /**
     * Deleted is the only non-string field; equals compares it with != and hashCode boxes it, so
     * true hashes as 1231 and false as 1237.
     */
    public final native boolean getDeleted();
    public final native void setDeleted(boolean deleted);
    public final native String getHiringPanelId();
    public final native void setHiringPanelId(String hiringPanelId);
    public final native String getInterviewType();
    public final native void setInterviewType(String interviewType);
    public final native String getLocation();
    public final native void setLocation(String location);
    public final native String getMeetingRoom();
    public final native void setMeetingRoom(String meetingRoom);
    public final native String getParentInterviewId();
    public final native void setParentInterviewId(String parentInterviewId);
    public final native String getScheduleTime();
    public final native void setScheduleTime(String scheduleTime);
    public final native String getScheduledById();
    public final native void setScheduledById(String scheduledById);
    public final native String getStageId();
    public final native void setStageId(String stageId);
    public final native String getStatus();
    public final native void setStatus(String status);

    /**
     * Native factory, called only by the no-argument constructor, that returns the handle of a
     * newly created native object.
     */
    private static native int __New();

    /**
     * Compares the twelve fields from ScheduleTime down to Deleted and returns false at the first
     * mismatch; each step makes two native calls, so an early mismatch skips the rest.
     */
    @Override public boolean equals(Object o) {
        // instanceof already rejects null, so any null or other type returns false here.
        if (o == null || !(o instanceof InterviewAttributes)) {
            return false;
        }
        InterviewAttributes that = (InterviewAttributes)o;
        // The same null-safe test is repeated for each string field: two nulls match, one null
        // against a value fails, otherwise String.equals decides, so null against "" is unequal.
        java.lang.String thisScheduleTime = this.getScheduleTime();
        java.lang.String thatScheduleTime = that.getScheduleTime();
        if (thisScheduleTime == null) {
            if (thatScheduleTime != null) {
                return false;
            }
        } else {
            if (!thisScheduleTime.equals(thatScheduleTime)) {
                return false;
            }
        }
        java.lang.String thisLocation = this.getLocation();
        java.lang.String thatLocation = that.getLocation();
        if (thisLocation == null) {
            if (thatLocation != null) {
                return false;
            }
        } else {
            if (!thisLocation.equals(thatLocation)) {
                return false;
            }
        }
        java.lang.String thisApplicantId = this.getApplicantId();
        java.lang.String thatApplicantId = that.getApplicantId();
        if (thisApplicantId == null) {
            if (thatApplicantId != null) {
                return false;
            }
        } else {
            if (!thisApplicantId.equals(thatApplicantId)) {
                return false;
            }
        }
        java.lang.String thisHiringPanelId = this.getHiringPanelId();
        java.lang.String thatHiringPanelId = that.getHiringPanelId();
        if (thisHiringPanelId == null) {
            if (thatHiringPanelId != null) {
                return false;
            }
        } else {
            if (!thisHiringPanelId.equals(thatHiringPanelId)) {
                return false;
            }
        }
        java.lang.String thisScheduledById = this.getScheduledById();
        java.lang.String thatScheduledById = that.getScheduledById();
        if (thisScheduledById == null) {
            if (thatScheduledById != null) {
                return false;
            }
        } else {
            if (!thisScheduledById.equals(thatScheduledById)) {
                return false;
            }
        }
        java.lang.String thisDuration = this.getDuration();
        java.lang.String thatDuration = that.getDuration();
        if (thisDuration == null) {
            if (thatDuration != null) {
                return false;
            }
        } else {
            if (!thisDuration.equals(thatDuration)) {
                return false;
            }
        }
        java.lang.String thisMeetingRoom = this.getMeetingRoom();
        java.lang.String thatMeetingRoom = that.getMeetingRoom();
        if (thisMeetingRoom == null) {
            if (thatMeetingRoom != null) {
                return false;
            }
        } else {
            if (!thisMeetingRoom.equals(thatMeetingRoom)) {
                return false;
            }
        }
        java.lang.String thisStageId = this.getStageId();
        java.lang.String thatStageId = that.getStageId();
        if (thisStageId == null) {
            if (thatStageId != null) {
                return false;
            }
        } else {
            if (!thisStageId.equals(thatStageId)) {
                return false;
            }
        }
        java.lang.String thisStatus = this.getStatus();
        java.lang.String thatStatus = that.getStatus();
        if (thisStatus == null) {
            if (thatStatus != null) {
                return false;
            }
        } else {
            if (!thisStatus.equals(thatStatus)) {
                return false;
            }
        }
        java.lang.String thisInterviewType = this.getInterviewType();
        java.lang.String thatInterviewType = that.getInterviewType();
        if (thisInterviewType == null) {
            if (thatInterviewType != null) {
                return false;
            }
        } else {
            if (!thisInterviewType.equals(thatInterviewType)) {
                return false;
            }
        }
        java.lang.String thisParentInterviewId = this.getParentInterviewId();
        java.lang.String thatParentInterviewId = that.getParentInterviewId();
        if (thisParentInterviewId == null) {
            if (thatParentInterviewId != null) {
                return false;
            }
        } else {
            if (!thisParentInterviewId.equals(thatParentInterviewId)) {
                return false;
            }
        }
        // Checked last, so a pair that agrees on all eleven strings but differs here is still
        // unequal.
        boolean thisDeleted = this.getDeleted();
        boolean thatDeleted = that.getDeleted();
        if (thisDeleted != thatDeleted) {
            return false;
        }
        // Reached only when all twelve fields match.
        return true;
    }

    @Override public int hashCode() {
        // Hashes the same twelve fields in the same order as equals, so equal objects hash alike,
        // and null strings add 0; with every string null and Deleted false the result is 31 to the
        // 12th plus 1237, wrapped to int.
        return java.util.Arrays.hashCode(new Object[] {getScheduleTime(), getLocation(), getApplicantId(), getHiringPanelId(), getScheduledById(), getDuration(), getMeetingRoom(), getStageId(), getStatus(), getInterviewType(), getParentInterviewId(), getDeleted()});
    }

    @Override public java.lang.String toString() {
        // Builds InterviewAttributes{ScheduleTime:...,Location:...,} with the fields in equals
        // order, a comma after each field including the last, and null printed as null.
        StringBuilder b = new StringBuilder();
        b.append("InterviewAttributes").append("{");
        b.append("ScheduleTime:").append(getScheduleTime()).append(",");
        b.append("Location:").append(getLocation()).append(",");
        b.append("ApplicantId:").append(getApplicantId()).append(",");
        b.append("HiringPanelId:").append(getHiringPanelId()).append(",");
        b.append("ScheduledById:").append(getScheduledById()).append(",");
        b.append("Duration:").append(getDuration()).append(",");
        b.append("MeetingRoom:").append(getMeetingRoom()).append(",");
        b.append("StageId:").append(getStageId()).append(",");
        b.append("Status:").append(getStatus()).append(",");
        b.append("InterviewType:").append(getInterviewType()).append(",");
        b.append("ParentInterviewId:").append(getParentInterviewId()).append(",");
        b.append("Deleted:").append(getDeleted()).append(",");
        b.append("}");
        return b.toString();
    }
}
