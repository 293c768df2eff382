/*
 * Carries one media file's metadata between screens as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, path first and flag last. A field
 * added to one must therefore go in the same place in the other, or every later value is read into
 * the wrong field. Identity rests on the path alone: equals and hashCode ignore every other field,
 * and two models with null paths compare equal.
 */
package airplane.simulator.feiji.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One image, video or audio file found by MediaLoader. Two models are equal when their paths are,
 * so a picked file stays picked across reloads.
 */
public class MediaModel implements Parcelable {
    private String path;
    private String name;
    /**
     * sizeV and durationV hold raw numbers; size and duration hold their display text, which
     * callers set separately.
     */
    private long sizeV;
    private String size;
    private long durationV;
    private String duration;
    private String mimeType;
    private int width;
    private int height;
    /**
     * 0 image, 1 audio, 2 video.
     */
    private int flag;

    public MediaModel() {
    }

    protected MediaModel(Parcel in) {
        path = in.readString();
        name = in.readString();
        sizeV = in.readLong();
        size = in.readString();
        durationV = in.readLong();
        duration = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(sizeV);
        dest.writeString(size);
        dest.writeLong(durationV);
        dest.writeString(duration);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract looks up this public static field by name to rebuild models;
     * newArray lets arrays of models be unparcelled.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // instanceof returns false for null and accepts subclasses, so a subclass with the same
        // path counts as equal.
        return o instanceof MediaModel && Objects.equals(path, ((MediaModel) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The formatted duration, mm:ss.
     */
    public String getDuration() {
        return duration;
    }

    /**
     * Sets the number and its text in one call so they stay paired; the caller must pass text
     * already formatted.
     */
    public void setDuration(long durationV, String duration) {
        this.durationV = durationV;
        this.duration = duration;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
