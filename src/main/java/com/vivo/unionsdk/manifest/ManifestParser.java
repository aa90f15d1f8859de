/*
 * Reads a manifest-style XML stream into a ManifestInfo by walking it with an Android
 * XmlPullParser and acting on each start tag. Component tags create an entry that becomes the
 * "current" element, and later filter, action, category and data tags attach to the most recent
 * filter, so the stream's tag order decides what belongs to what. Several tags are recorded only
 * when a boolean attribute on them parses to false. Parse errors are logged and the partly filled
 * ManifestInfo is still returned, and the input stream is always closed.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Xml;

import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.IOException;
import java.io.InputStream;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser {

    /**
     * Returns null only for a null stream; any other input yields a ManifestInfo, possibly empty
     * or partial. This method owns the stream and closes it before returning.
     */
    public static ManifestInfo parse(Context context, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ManifestInfo manifestInfo = new ManifestInfo();
        try {
            XmlPullParser newPullParser = Xml.newPullParser();
            // The second argument is the encoding name the parser uses to decode the stream's
            // bytes.
            newPullParser.setInput(inputStream, StringDecrypter.decrypt(new byte[]{}, 41));
            int eventType = newPullParser.getEventType();
            // Holds the component or meta-data created by the latest matching tag. Because
            // ActivityInfoEntry and MetaData are both assigned here, both are assignable to
            // ServiceInfo.
            ServiceInfo activityInfo = null;
            // The filter that action, category and data tags write into; it stays null until a
            // filter tag has been read.
            IntentFilter intentFilter = null;
            // Event 1 is XmlPullParser.END_DOCUMENT, so the loop runs over every event in the
            // document.
            while (eventType != 1) {

                String name = newPullParser.getName();
                switch (eventType) {
                    // Event 2 is START_TAG; end tags, text and other events match no case and are
                    // skipped.
                    case 2:
                        if (StringDecrypter.decrypt(new byte[]{}, 156).equals(name)) {
                            String attributeValue = newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 173));
                            if (!TextUtils.isEmpty(attributeValue)) {
                                // Swaps a placeholder in the component name for the host app's
                                // package name, so one manifest works under any package.
                                String replace = attributeValue.replace(StringDecrypter.decrypt(new byte[]{}, 22), context.getPackageName());
                                attributeValue = replace;
                            }
                            ActivityInfoEntry activityInfoEntry = new ActivityInfoEntry(attributeValue);
                            activityInfo = activityInfoEntry;
                            // The entry is always kept as current, but it goes to the themed list
                            // only when this attribute does not parse to false (true is passed as
                            // the fallback).
                            if (!Helpers.stringToBoolean(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 79)), true)) {
                                manifestInfo.addUnthemedActivity(activityInfoEntry);
                                break;
                            } else {
                                manifestInfo.addActivity(activityInfoEntry);
                                String attributeValue2 = newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 6));
                                // Resolve the theme reference to a resource id
                                int identifier = 0;
                                if (!TextUtils.isEmpty(attributeValue2)) {
                                    // Keeps the text after the last separator as the resource
                                    // name: if the separator is at index 3, the name starts at
                                    // index 4; with no separator, lastIndexOf gives -1 and the
                                    // whole value is used.
                                    String substring = attributeValue2.substring(attributeValue2.lastIndexOf(StringDecrypter.decrypt(new byte[]{}, 96)) + 1, attributeValue2.length());
                                    if (!TextUtils.isEmpty(substring)) {
                                        // getIdentifier returns 0 when no resource matches, so an
                                        // unresolved theme stays 0, the same as a missing
                                        // attribute.
                                        identifier = context.getResources().getIdentifier(substring, ByteStringDecrypter.decrypt(new byte[]{}, 80), ByteStringDecrypter.decrypt(new byte[]{}, 232));
                                    }
                                }
                                activityInfoEntry.setTheme(identifier);
                                break;
                            }
                        } else if (ByteStringDecrypter.decrypt(new byte[]{}, 113).equals(name)) {
                            String attributeValue10 = newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 56));
                            ActivityInfoEntry receiverEntry = new ActivityInfoEntry(attributeValue10);
                            // Made current even when not added, so following filter tags still
                            // attach to this entry.
                            activityInfo = receiverEntry;
                            if (!Helpers.stringToBoolean(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 102)), true)) {
                                manifestInfo.addReceiver(receiverEntry);
                                break;
                            } else {
                                break;
                            }
                        } else if (StringDecrypter.decrypt(new byte[]{}, 214).equals(name)) {
                            String attributeValue3 = newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 151));
                            // A ServiceInfo is not an ActivityInfoEntry, so filters that follow it
                            // are built but not attached to anything.
                            activityInfo = new ServiceInfo(attributeValue3);
                            if (!Helpers.stringToBoolean(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 161)), true)) {
                                manifestInfo.addService(activityInfo);
                                break;
                            } else {
                                break;
                            }
                        } else if (StringDecrypter.decrypt(new byte[]{}, 190).equals(name)) {
                            intentFilter = new IntentFilter();
                            // Only ActivityInfoEntry objects keep filters; for a service, provider
                            // or meta-data the new filter stays detached, yet later action and
                            // category tags still fill it.
                            if (activityInfo instanceof ActivityInfoEntry) {
                                ((ActivityInfoEntry) activityInfo).addIntentFilter(intentFilter);
                            }
                            break;
                        } else if (StringDecrypter.decrypt(new byte[]{}, 127).equals(name)) {
                            // If no filter tag came earlier, intentFilter is null here; the
                            // exception is caught below and parsing stops with what was gathered
                            // so far.
                            intentFilter.addAction(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 3)));
                            break;
                        } else if (ByteStringDecrypter.decrypt(new byte[]{}, 46).equals(name)) {
                            intentFilter.addCategory(newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 138)));
                            break;
                        } else if (StringDecrypter.decrypt(new byte[]{}, 109).equals(name)) {
                            String attributeValue4 = newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 250));
                            if (!TextUtils.isEmpty(attributeValue4)) {
                                // The scheme gets the same package-name substitution as component
                                // names.
                                intentFilter.addDataScheme(attributeValue4.replace(StringDecrypter.decrypt(new byte[]{}, 2), context.getPackageName()));
                            }
                            String attributeValue5 = newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 135));
                            if (!TextUtils.isEmpty(attributeValue5)) {
                                // A null port registers the authority for any port.
                                intentFilter.addDataAuthority(attributeValue5, null);
                            }
                            String attributeValue6 = newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 207));
                            if (!TextUtils.isEmpty(attributeValue6)) {
                                // Type 0 is PatternMatcher.PATTERN_LITERAL, so the path must match
                                // exactly.
                                intentFilter.addDataPath(attributeValue6, 0);
                                break;
                            } else {
                                break;
                            }
                        } else if (StringDecrypter.decrypt(new byte[]{}, 102).equals(name)) {
                            String attributeValue7 = newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 248));
                            activityInfo = new ServiceInfo(attributeValue7);
                            // Providers are added on every matching tag, with no boolean attribute
                            // checked.
                            manifestInfo.addProvider(activityInfo);
                            break;
                        } else if (StringDecrypter.decrypt(new byte[]{}, 195).equals(name)) {
                            if (!Helpers.stringToBoolean(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 101)), true)) {
                                // As with the other tags guarded this way, the permission is
                                // recorded only when the attribute parses to false.
                                manifestInfo.addPermission(newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 226)));
                                break;
                            } else {
                                break;
                            }
                        } else if (StringDecrypter.decrypt(new byte[]{}, 212).equals(name)) {
                            if (!Helpers.stringToBoolean(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 39)), true)) {
                                manifestInfo.addUsesPermission(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 20)));
                                break;
                            } else {
                                break;
                            }
                        } else if (StringDecrypter.decrypt(new byte[]{}, 20).equals(name)) {
                            if (!Helpers.stringToBoolean(newPullParser.getAttributeValue(null, StringDecrypter.decrypt(new byte[]{}, 13)), true)) {
                                manifestInfo.addUsesFeature(newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 145)));
                                break;
                            } else {
                                break;
                            }
                        } else if (StringDecrypter.decrypt(new byte[]{}, 56).equals(name)) {
                            String attributeValue8 = newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 240));
                            String attributeValue9 = newPullParser.getAttributeValue(null, ByteStringDecrypter.decrypt(new byte[]{}, 148));
                            // For one specific meta-data name, the value from the stream is
                            // replaced by a fixed value before storing.
                            if (StringDecrypter.decrypt(new byte[]{}, 180).equals(attributeValue8)) {
                                attributeValue9 = StringDecrypter.decrypt(new byte[]{}, 147);
                            }
                            MetaData metaData = new MetaData(attributeValue8, attributeValue9);
                            // Meta-data becomes current too, so a filter tag right after it is
                            // created but not attached.
                            activityInfo = metaData;
                            manifestInfo.addMetaData(metaData);
                            break;
                        }
                        break;
                }
                // Advances to the next event; a malformed stream throws here and ends the loop
                // through the catch.
                eventType = newPullParser.next();
            }
        } catch (Exception e) {
            // The failure is only logged; the partial ManifestInfo is still returned below rather
            // than null.
            LOG.d(StringDecrypter.decrypt(new byte[]{}, 192), StringDecrypter.decrypt(new byte[]{}, 173), e);
        } finally {
            try {
                // Closing in finally runs after both success and failure; a close error is ignored
                // so it cannot replace the result.
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        return manifestInfo;
    }
}
