/*
 * Holds one audio track. Gson fills the key id, name, URL and duration from JSON keys such as
 * "key_id" and "audio_url". Callers set the playback, download, loading and selection flags and
 * the trim start and end. The two getDurationText methods turn these integer counts into "mm:ss"
 * text, treating each value as seconds. Serializable lets a whole track be passed between
 * components as a single object.
 */
package com.galvofen.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicOnline implements Serializable {

    /**
     * Chooses which trim bound getDurationText(DOT) formats: START reads durationStart and END
     * reads durationEnd.
     */
    public enum DOT { START, END }

    @SerializedName("key_id")
    private String keyId;
    @SerializedName("audio_name")
    private String name;
    @SerializedName("audio_url")
    private String url;
    private boolean isPlayer;
    private boolean isDownload;
    private boolean isLoading;
    private boolean isSelected;
    private boolean isAssetAudioFile;
    @SerializedName("duration")
    private int duration;

    /**
     * Trim bounds in seconds, the same unit getDurationText(DOT) assumes. Neither is in the JSON
     * mapping, so both stay 0 until set, and 0 formats as "00:00".
     */
    private int durationStart;
    private int durationEnd;

    /**
     * Tracks bundled as assets are looked up by their name and all others by keyId. For example,
     * with isAssetAudioFile false this returns keyId even when name is set.
     */
    public String getAudioFileName() {
        return isAssetAudioFile ? name : keyId;
    }

    public int getDuration() {
        return duration;
    }

    public int getDurationEnd() {
        return durationEnd;
    }

    public int getDurationStart() {
        return durationStart;
    }

    /**
     * Divides the chosen bound into minutes and leftover seconds. For example, durationStart 125
     * gives minute 2 and second 5, so the result is "02:05". Minutes never roll into hours, so
     * 6000 gives "100:00". Zero or a negative value skips the math and returns "00:00".
     */
    public String getDurationText(DOT dot) {
        int duration = dot == DOT.START ? durationStart : durationEnd;
        if (duration > 0) {
            int minute = duration / 60;
            int second = duration % 60;
            // Only a single digit gets a leading zero, so 7 becomes "07" and 12 stays "12".
            String minuteTxt = String.format("%s%s", minute < 10 ? "0" : "", minute);
            String secondTxt = String.format("%s%s", second < 10 ? "0" : "", second);
            return String.format("%s:%s", minuteTxt, secondTxt);
        } else {
            return "00:00";
        }
    }

    public String getKeyId() {
        return keyId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAssetAudioFile() {
        return isAssetAudioFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAssetAudioFile(boolean assetAudioFile) {
        isAssetAudioFile = assetAudioFile;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationEnd(int durationEnd) {
        this.durationEnd = durationEnd;
    }

    public void setDurationStart(int durationStart) {
        this.durationStart = durationStart;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only the three timing fields; the name, URL, ids and flags are left out.
        return "MusicOnline{" +
                "duration=" + duration +
                ", durationStart=" + durationStart +
                ", durationEnd=" + durationEnd +
                '}';
    }

    /**
     * Same formatting as getDurationText(DOT), applied to the full duration. For example, 59 gives
     * "00:59" and 3600 gives "60:00".
     */
    public String getDurationText() {
        if (duration > 0) {
            int minute = duration / 60;
            int second = duration % 60;
            String minuteTxt = String.format("%s%s", minute < 10 ? "0" : "", minute);
            String secondTxt = String.format("%s%s", second < 10 ? "0" : "", second);
            return String.format("%s:%s", minuteTxt, secondTxt);
        } else {
            return "00:00";
        }
    }
}
