// Stand-in for the lzy ImagePicker library's CropImageView: only its crop Style (no cropping view).
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }
}
