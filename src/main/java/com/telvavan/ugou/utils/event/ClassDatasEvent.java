/*
 * Wraps one ClassDatas given to the constructor; with no setter, the reference stays fixed
 * afterward.
 */
package com.telvavan.ugou.utils.event;

import com.telvavan.ugou.model.ClassDatas;

public class ClassDatasEvent {

    private ClassDatas classDatas;

    public ClassDatasEvent(ClassDatas classDatas) {
        this.classDatas = classDatas;
    }

    public ClassDatas getClassDatas() {
        return classDatas;
    }

}
