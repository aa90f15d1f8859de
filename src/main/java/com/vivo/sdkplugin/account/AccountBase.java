/*
 * Holds the profile fields of an account as strings plus a tag list, and moves them to and from a
 * flat string map. writeToMap and readFromMap copy one field per key and skip empty values, so a
 * map can be merged onto an object that already holds data. Tags travel as one string: joinTags
 * joins them with a separator and splitTags splits them back. resolveUsername and resolveIconUrl
 * look up a parent account through the AccountManager singleton and prefer its data when it is
 * found.
 */
package com.vivo.sdkplugin.account;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

public class AccountBase {
    protected String userId;
    /**
     * Used as an account id as well as stored: resolveUsername and resolveIconUrl pass it to
     * AccountManager.findAccountById.
     */
    protected String parentPackage;
    protected String token;
    protected String source;
    protected String username;
    protected String nickname;
    protected String iconUrl;
    protected String email;
    protected String phone;
    protected String avatarUrl;
    protected String birthday;
    protected String language;
    /**
     * May be null; writeToMap treats a null list and an empty list the same, and readFromMap
     * replaces it only with a non-empty list.
     */
    protected ArrayList<String> tags;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        // Unlike the other setters, empty or null input is ignored and the previous nickname is
        // kept.
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setParentPackage(String packageName) {
        parentPackage = packageName;
    }

    public String getParentPackageValue() {
        return parentPackage;
    }

    public String resolveUsername() {
        // The parent's name wins only when a parent id is set, the account is registered and its
        // username is non-empty; in every other case this object's own username is returned.
        if (!TextUtils.isEmpty(parentPackage)) {
            AccountInfo account = AccountManager.getInstance().findAccountById(parentPackage);
            if (account != null) {
                String name = account.getUsername();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        return username;
    }

    public String resolveIconUrl() {
        if (!TextUtils.isEmpty(parentPackage)) {
            AccountInfo account = AccountManager.getInstance().findAccountById(parentPackage);
            if (account != null) {
                // Delegates to the parent's own resolveIconUrl, so a chain of parents is followed;
                // unlike resolveUsername, a found parent's result is returned even when it is null
                // or empty, with no fallback to this object's iconUrl.
                return account.resolveIconUrl();
            }
        }
        return iconUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
    
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Adds only non-empty fields to the caller's map; an empty field neither writes its key nor
     * removes one already present, so entries from an earlier fill of the same map survive.
     */
    public void writeToMap(Map<String, String> dataMap) {
        if (!TextUtils.isEmpty(userId)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 41), userId);
        }
        if (!TextUtils.isEmpty(parentPackage)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 163), parentPackage);
        }
        if (!TextUtils.isEmpty(token)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 30), token);
        }
        if (!TextUtils.isEmpty(source)) {
            dataMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 239), source);
        }
        if (!TextUtils.isEmpty(username)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 212), username);
        }
        if (!TextUtils.isEmpty(nickname)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 14), nickname);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 87), iconUrl);
        }
        if (!TextUtils.isEmpty(email)) {
            dataMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 198), email);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 141), avatarUrl);
        }
        if (!TextUtils.isEmpty(phone)) {
            dataMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 99), phone);
        }
        if (!TextUtils.isEmpty(birthday)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 70), birthday);
        }
        // A null list, an empty list or a list of only empty tags gives null or an empty string,
        // and no tag entry is written.
        String tagValue = joinTags(tags);
        if (!TextUtils.isEmpty(tagValue)) {
            dataMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 175), tagValue);
        }
        if (!TextUtils.isEmpty(language)) {
            dataMap.put(KeyedDecryptor.decrypt(new byte[]{}, 21), language);
        }
    }

    private static String joinTags(ArrayList<String> tags) {
        if (tags == null || tags.size() <= 0) {
            return null;
        }

        // Each non-empty tag is followed by the separator, so the result ends with it: the list
        // "a", "", "b" gives a, separator, b, separator.
        StringBuilder tagValue = new StringBuilder();
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            tagValue.append(tag).append(KeyedDecryptor.decrypt(new byte[]{}, 147));
        }
        return tagValue.toString();
    }

    private static ArrayList<String> splitTags(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<String> tagList = new ArrayList<>();
        // split treats the separator as a regular expression and drops trailing empty strings, and
        // the loop below skips empty segments in the middle, so the trailing separator written by
        // joinTags adds no tag.
        String[] tags = value.split(KeyedDecryptor.decrypt(new byte[]{}, 103));
        if (tags != null && tags.length > 0) {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                tagList.add(tag);
            }
        }
        return tagList;
    }

    /**
     * Copies only non-empty values, through the setters; a null or empty map changes nothing, and
     * absent keys leave info's current values in place.
     */
    public static void readFromMap(Map<String, String> dataMap, AccountBase info) {
        // Reused as a holder for every field value in turn, not only the user id.
        String uid;
        if (dataMap != null && dataMap.size() > 0) {
            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 91));
            if (!TextUtils.isEmpty(uid)) {
                info.setUserId(uid);
            }

            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 253));
            if (!TextUtils.isEmpty(uid)) {
                info.setParentPackage(uid);
            }

            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 42));
            if (!TextUtils.isEmpty(uid)) {
                info.setToken(uid);
            }

            uid = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 199));
            if (!TextUtils.isEmpty(uid)) {
                info.setSource(uid);
            }

            uid = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 91));
            if (!TextUtils.isEmpty(uid)) {
                info.setUsername(uid);
            }
            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 120));
            if (!TextUtils.isEmpty(uid)) {
                info.setNickname(uid);
            }

            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 186));
            if (!TextUtils.isEmpty(uid)) {
                info.setIconUrl(uid);
            }

            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 224));
            if (!TextUtils.isEmpty(uid)) {
                info.setEmail(uid);
            }
            uid = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 40));
            if (!TextUtils.isEmpty(uid)) {
                info.setAvatarUrl(uid);
            }
            uid = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 133));
            if (!TextUtils.isEmpty(uid)) {
                info.setPhone(uid);
            }

            uid = dataMap.get(ByteStringDecrypter.decryptToString(new byte[]{}, 65));
            if (!TextUtils.isEmpty(uid)) {
                info.setBirthday(uid);
            }

            uid = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 11));
            if (!TextUtils.isEmpty(uid)) {
                ArrayList<String> tagList = splitTags(uid);
                // A value made only of separators yields an empty list, which is skipped so
                // existing tags are not replaced.
                if (tagList != null && tagList.size() > 0) {
                    info.setTags(tagList);
                }
            }

            uid = dataMap.get(KeyedDecryptor.decrypt(new byte[]{}, 153));
            if (!TextUtils.isEmpty(uid)) {
                info.setLanguage(uid);
            }
        }
    }
}
