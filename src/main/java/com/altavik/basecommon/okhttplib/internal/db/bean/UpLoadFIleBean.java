/*
 * Mutable holder for a file upload result: an int named exists, a session id string and a nested
 * FileinfoBean. FileinfoBean carries a file id, a URL, a pre_thumb string, a FileInfoBean of media
 * attributes and a HashBean of two hash strings. Every value is read and written through plain
 * getters and setters with no checks. Any object or string left unset stays null, and exists stays
 * 0.
 */
package com.altavik.basecommon.okhttplib.internal.db.bean;

/**
 * @Describe 上传文件的结果信息
 */

public class UpLoadFIleBean {

    /**
     * An int, not a boolean. It is 0 until set, and no code here gives meaning to any of its
     * values.
     */
    private int exists;
    private String file_sess_id;
    /**
     * Null until setFileinfo is called, so callers must check it before reaching nested values.
     */
    private FileinfoBean fileinfo;

    public int getExists() {
        return exists;
    }

    public String getFile_sess_id() {
        return file_sess_id;
    }

    public FileinfoBean getFileinfo() {
        return fileinfo;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public void setFile_sess_id(String file_sess_id) {
        this.file_sess_id = file_sess_id;
    }

    public void setFileinfo(FileinfoBean fileinfo) {
        this.fileinfo = fileinfo;
    }

    /**
     * Static, so it can be created without an outer UpLoadFIleBean instance.
     */
    public static class FileinfoBean {

        private String file_id;
        /**
         * file_info's type FileInfoBean differs from the outer FileinfoBean only in letter case;
         * they are two distinct classes.
         */
        private FileInfoBean file_info;
        private String fileurl;
        private HashBean hash;
        private String pre_thumb;

        public String getFile_id() {
            return file_id;
        }

        public FileInfoBean getFile_info() {
            return file_info;
        }

        public String getFileurl() {
            return fileurl;
        }

        public HashBean getHash() {
            return hash;
        }

        public String getPre_thumb() {
            return pre_thumb;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_info(FileInfoBean file_info) {
            this.file_info = file_info;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setHash(HashBean hash) {
            this.hash = hash;
        }

        public void setPre_thumb(String pre_thumb) {
            this.pre_thumb = pre_thumb;
        }

        /**
         * Every attribute here, including size, width, height and duration, is a String. Numeric
         * use needs parsing by the caller, and an unset attribute is null.
         */
        public static class FileInfoBean {

            private String codec_name;
            private String duration;
            private String ftype;
            private String height;
            private String mime;
            private String size;
            private String width;

            public String getCodec_name() {
                return codec_name;
            }

            public String getDuration() {
                return duration;
            }

            public String getFtype() {
                return ftype;
            }

            public String getHeight() {
                return height;
            }

            public String getMime() {
                return mime;
            }

            public String getSize() {
                return size;
            }

            public String getWidth() {
                return width;
            }

            public void setCodec_name(String codec_name) {
                this.codec_name = codec_name;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setFtype(String ftype) {
                this.ftype = ftype;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setMime(String mime) {
                this.mime = mime;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }

        /**
         * Stores two hash strings as given; this class never computes or compares them.
         */
        public static class HashBean {

            private String filehash;
            private String md5;

            public String getFilehash() {
                return filehash;
            }

            public String getMd5() {
                return md5;
            }

            public void setFilehash(String filehash) {
                this.filehash = filehash;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }
        }
    }
}
