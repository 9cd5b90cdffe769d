/*
 * Mutable holder for an upload response: an int code, a msg string and a DataBean payload.
 * DataBean describes the file and its chunk progress: chunk, chunks, start and filesize as
 * strings, finish as an int, plus nested FileInfoBean, HashBean and ImageSlice objects. Nothing
 * here checks code or finish; callers read them through the getters. Unlike UpLoadFIleBean, this
 * FileInfoBean stores height, size and width as ints. ImageSlice starts its three strings empty
 * rather than null.
 */
package com.altavik.basecommon.okhttplib.internal.db.bean;

/**
 * @Describe 上传文件的结果信息
 */

public class UploadResultBean {

    /**
     * Defaults to 0 until set; this class attaches no meaning to any value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check before reading nested fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * chunk, chunks and start are strings, so comparing them needs parsing first: as strings,
         * "10" sorts before "9".
         */
        private String chunk;
        private String chunks;
        private String file_id;
        private FileInfoBean file_info;
        private String file_sess_id;
        private String filesize;
        private String fileurl;
        /**
         * An int, unlike the string chunk fields; it reads 0 until setFinish is called.
         */
        private int finish;
        private HashBean hash;
        private String pre_thumb;
        private String start;
        /**
         * Null until set. Once present, its getters return empty strings for any value never set.
         */
        private ImageSlice image_slice;

        public String getChunk() {
            return chunk;
        }

        public String getChunks() {
            return chunks;
        }

        public String getFile_id() {
            return file_id;
        }

        public FileInfoBean getFile_info() {
            return file_info;
        }

        public String getFile_sess_id() {
            return file_sess_id;
        }

        public String getFilesize() {
            return filesize;
        }

        public String getFileurl() {
            return fileurl;
        }

        public int getFinish() {
            return finish;
        }

        public HashBean getHash() {
            return hash;
        }

        public String getPre_thumb() {
            return pre_thumb;
        }

        public String getStart() {
            return start;
        }

        public ImageSlice getImage_slice() {
            return image_slice;
        }

        public void setChunk(String chunk) {
            this.chunk = chunk;
        }

        public void setChunks(String chunks) {
            this.chunks = chunks;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_info(FileInfoBean file_info) {
            this.file_info = file_info;
        }

        public void setFile_sess_id(String file_sess_id) {
            this.file_sess_id = file_sess_id;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setHash(HashBean hash) {
            this.hash = hash;
        }

        public void setPre_thumb(String pre_thumb) {
            this.pre_thumb = pre_thumb;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setImage_slice(ImageSlice image_slice) {
            this.image_slice = image_slice;
        }

        /**
         * Same simple name as UpLoadFIleBean.FileinfoBean.FileInfoBean, but a separate type. It
         * has int dimensions and size, and no codec_name, duration or ftype.
         */
        public static class FileInfoBean {

            private int height;
            private String mime;
            /**
             * An int, so it holds at most 2147483647; a larger size cannot be stored here.
             */
            private int size;
            private int width;

            public int getHeight() {
                return height;
            }

            public String getMime() {
                return mime;
            }

            public int getSize() {
                return size;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setMime(String mime) {
                this.mime = mime;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Holds the same two strings as the HashBean in UpLoadFIleBean, but it is a distinct
         * class, so an instance of one cannot be assigned to the other.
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
        /**
         * Static nested class holding three strings.
         */
        public static class ImageSlice {

            /**
             * Starts as an empty string so an unset value reads as "" instead of null. Calling a
             * setter with null still stores null.
             */
            private String small="";
            private String big="";
            private String origin="";

            public String getSmall() {
                return small;
            }

            public String getBig() {
                return big;
            }

            public String getOrigin() {
                return origin;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }
        }
    }
}
