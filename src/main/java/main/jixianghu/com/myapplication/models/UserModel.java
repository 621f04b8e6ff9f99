package main.jixianghu.com.myapplication.models;

import java.io.Serializable;

/**
 * A user referred to by InfoModel and CommentInfoModel.
 */
public class UserModel implements Serializable {
}
