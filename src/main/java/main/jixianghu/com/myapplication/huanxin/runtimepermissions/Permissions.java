/*
 * Three results a permission lookup can give: granted, denied or not found.
 */
package main.jixianghu.com.myapplication.huanxin.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
