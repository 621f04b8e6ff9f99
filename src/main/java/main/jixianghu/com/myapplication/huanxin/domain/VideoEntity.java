/*
 * Plain holder of one video's id, duration, size, title and file path.
 */
package main.jixianghu.com.myapplication.huanxin.domain;

public class VideoEntity {

    public int duration;
    public int ID;
    public int size;
    public String title;
    public String filePath;

}
