/*
 * Holds one comment with its author and content fields, a list of images, a list of replies, an
 * optional attachment, a title name and several boolean flags, and passes it between components as
 * a Parcelable. Both lists start empty rather than null. Images travel as a typed list through
 * ImgEntity.CREATOR, replies as a generic list read with ReplyModel's class loader, and the
 * attachment as a nested Parcelable. clone() makes a shallow copy, so the copy and the original
 * share both lists and the attachment.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentModel implements Parcelable, Cloneable {

    private String id;
    private String pid;
    private String uid;
    private String user_name;
    private String favicon;
    private String createdt;
    private String praises;
    private String content;
    private String url;
    private String hash;
    private String name;
    private String width;
    private String height;
    private String sets_url;
    private String is_praise;
    /**
     * Starts as an empty ArrayList, so callers can add to it straight away. setImg can replace it
     * with another list or with null.
     */
    private List<ImgEntity> img = new ArrayList<>();
    private boolean isTypeTitle;
    private String titleName;
    /**
     * Starts as an empty ArrayList. Both setReplyArrayList overloads store the caller's list
     * reference, so later changes to that list show up in this comment.
     */
    private List<ReplyModel> replyArrayList = new ArrayList<>();
    private boolean isClicked;
    private boolean isMore;
    private boolean isTextFlod;
    /**
     * May stay null; writeParcelable and readParcelable carry a null attachment through unchanged.
     */
    private CommentAffixModel affix;

    public CommentModel() {
    }

    public CommentAffixModel getAffix() {
        return affix;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedt() {
        return createdt;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getHash() {
        return hash;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so edits the caller makes to it change this comment.
     */
    public List<ImgEntity> getImg() {
        return img;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPraises() {
        return praises;
    }

    public List<ReplyModel> getReplyArrayList() {
        return replyArrayList;
    }

    public String getSets_url() {
        return sets_url;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWidth() {
        return width;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isTextFlod() {
        return isTextFlod;
    }

    public boolean isTypeTitle() {
        return isTypeTitle;
    }

    public void setAffix(CommentAffixModel affix) {
        this.affix = affix;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedt(String createdt) {
        this.createdt = createdt;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(List<ImgEntity> img) {
        this.img = img;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    /**
     * When the argument is an ArrayList, Java picks this overload over the List overload below as
     * the more specific match. Both overloads store the reference as given.
     */
    public void setReplyArrayList(ArrayList<ReplyModel> replyArrayList) {
        this.replyArrayList = replyArrayList;
    }

    public void setSets_url(String sets_url) {
        this.sets_url = sets_url;
    }

    public void setTextFlod(boolean textFlod) {
        isTextFlod = textFlod;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTypeTitle(boolean typeTitle) {
        isTypeTitle = typeTitle;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.uid);
        dest.writeString(this.user_name);
        dest.writeString(this.favicon);
        dest.writeString(this.createdt);
        dest.writeString(this.praises);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.hash);
        dest.writeString(this.name);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.sets_url);
        dest.writeString(this.is_praise);
        // writeTypedList writes a count and then each ImgEntity's fields, without class names. A
        // null list is written as count -1 and comes back null from createTypedArrayList.
        dest.writeTypedList(this.img);
        dest.writeByte(this.isTypeTitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.titleName);
        // writeList tags each element with its type, which is why the read side needs ReplyModel's
        // class loader instead of a CREATOR.
        dest.writeList(this.replyArrayList);
        dest.writeByte(this.isClicked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTextFlod ? (byte) 1 : (byte) 0);
        // The attachment is written last, so it must stay the last read in the Parcel constructor.
        dest.writeParcelable(this.affix, flags);
    }

    @Override
    public CommentModel clone() {
        // This fresh model is returned only if super.clone() throws. Because the class implements
        // Cloneable, Object.clone does not throw here.
        CommentModel model = new CommentModel();
        try {
            // super.clone() copies field values, so img, replyArrayList and affix in the copy
            // point at the same objects as in the original. For example, adding a reply to the
            // clone's list also adds it to the original's list.
            model = (CommentModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setReplyArrayList(List<ReplyModel> replyArrayList) {
        this.replyArrayList = replyArrayList;
    }

    protected CommentModel(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.uid = in.readString();
        this.user_name = in.readString();
        this.favicon = in.readString();
        this.createdt = in.readString();
        this.praises = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.hash = in.readString();
        this.name = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.sets_url = in.readString();
        this.is_praise = in.readString();
        this.img = in.createTypedArrayList(ImgEntity.CREATOR);
        this.isTypeTitle = in.readByte() != 0;
        this.titleName = in.readString();
        // The list is created before readList fills it, so replyArrayList is never null after
        // unparcelling, even when a null list was written.
        this.replyArrayList = new ArrayList<>();
        in.readList(this.replyArrayList, ReplyModel.class.getClassLoader());
        this.isClicked = in.readByte() != 0;
        this.isMore = in.readByte() != 0;
        this.isTextFlod = in.readByte() != 0;
        this.affix = in.readParcelable(CommentAffixModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentModel> CREATOR = new Parcelable.Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}
