// Stand-in for the billing SDK's pay channel base type (PayParams.setPayChannel, native); billing is not part of this project.
package com.pay.channel.base;

public class PayChannelBase {
}
