package main.jixianghu.com.myapplication.models;

/**
 * One banner ad: its picture and the page it links to.
 */
public class ImgBean {
    /**
     * Both fields stay null until set, and nothing here checks them.
     */
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
