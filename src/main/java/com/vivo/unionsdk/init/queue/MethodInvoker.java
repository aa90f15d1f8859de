/*
 * Records one reflective call, a Method plus its arguments, so it can be replayed later against a
 * target object. invoke runs it and logs; on any Throwable it logs again and passes the error to
 * the proxy client's onCrash, except for one method name that is exempt from crash reporting.
 */
package com.vivo.unionsdk.init.queue;

import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.Method;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class MethodInvoker {
    private Object[] args;
    private Method method;

    public MethodInvoker(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public void invoke(Object target) {
        try {
            this.method.invoke(target, this.args);
            LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 213) + this.method.getName());
        } catch (Throwable th) {
            LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 2), ByteStringDecrypter.decryptToString(new byte[]{}, 83) + this.method.getName());
            if (!StringDecoder.decode(new byte[]{}, 50).equals(this.method.getName())) {
                SdkClientManager.getInstance().getProxyClient().onCrash(th);
            }
        }
    }
}
