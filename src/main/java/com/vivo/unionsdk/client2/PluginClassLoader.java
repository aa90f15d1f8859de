/*
 * Loads classes from a dex path, with lookups that can be redirected to a second loader set later
 * through setParentLoader. Names with one fixed prefix go straight to that loader. Other names are
 * tried in the dex first and fall back to it on any Throwable.
 */
package com.vivo.unionsdk.client2;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import dalvik.system.DexClassLoader;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

public class PluginClassLoader extends DexClassLoader {
    /**
     * Separate from the constructor's parent; it stays null until setParentLoader is called.
     */
    private ClassLoader parentLoader;

    public PluginClassLoader(String dexPath, String codeCacheDir, String librarySearchPath, ClassLoader parent) {
        super(dexPath, codeCacheDir, librarySearchPath, parent);
    }

    /**
     * 保存父类加载器的引用
     *
     * @param parentLoader 父类加载器
     */
    public void setParentLoader(ClassLoader parentLoader) {
        this.parentLoader = parentLoader;
    }

    @Override
    public Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // The prefix branch is skipped while no second loader is set or the name is empty, so such
        // names go through DexClassLoader normally.
        if (parentLoader != null && !TextUtils.isEmpty(className) && className.startsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 129))) {
            return parentLoader.loadClass(className);
        } else {
            // 调用DexClassLoader的loadClass方法
            try {
                return super.loadClass(className, resolve);
            } catch (Throwable e) {
                String message = ByteStringDecrypter.decryptToString(new byte[]{}, 58) + className;
                LOG.d(StringDecrypter.decryptToString(new byte[]{}, 185), message);
                return parentLoader.loadClass(className);
            }
        }
    }


}
