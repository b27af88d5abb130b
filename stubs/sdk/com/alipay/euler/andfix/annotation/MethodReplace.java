// Stand-in for the AndFix hot-fix library, which is not served: the annotation that marks a
// method of a patch as the replacement of method `method` of class `clazz`.
package com.alipay.euler.andfix.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodReplace {
    String clazz();

    String method();
}
