// Stand-in for the service-module annotation library's @ServiceImpl marker (read by its build-time processor).
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
