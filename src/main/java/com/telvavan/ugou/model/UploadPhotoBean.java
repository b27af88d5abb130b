/*
 * Wraps the result of a photo upload. UploadPhotoData holds an int index, a path string and a URL
 * string, and both levels override toString for debugging.
 */
package com.telvavan.ugou.model;

public class UploadPhotoBean extends BaseModel {

    private UploadPhotoData data;

    public UploadPhotoData getData() {
        return data;
    }

    public void setData(UploadPhotoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through UploadPhotoData.toString, or prints "null" if data is unset.
        return "UploadPhotoBean{" +
                "data=" + data +
                '}';
    }

    public static class UploadPhotoData extends BaseModel {
        private int albid;  //对用的索引
        private String path;//提交保存的字段
        private String url;  //   图片的加载路径

        public int getAlbid() {
            return albid;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public void setAlbid(int albid) {
            this.albid = albid;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Quotes path and url but not albid; for example, albid 3 prints as albid=3, path='a',
            // url='b'.
            return "UploadPhotoData{" +
                    "albid=" + albid +
                    ", path='" + path + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
