/*
 * Checks the running app's declared components, meta-data and resources against a reference
 * manifest shipped in its assets, and collects one text message per mismatch. doTask reads that
 * asset fully into memory, parses it with ManifestParser into a ManifestInfo, and reads the
 * installed package's own declarations through PackageInfoReader into a PackageManifest. It then
 * runs the check methods in a fixed order, and each appends to the shared problems list. If every
 * step is reached, reportIssues logs the collected messages and throws when there are any. Intent
 * filters are compared order-independently through compareIntentFilters, filtersMatch and
 * matchesSection.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageManifest;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.MiitHelper;
import com.vivo.unionsdk.utils.SafetyTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigChecker extends SafetyTask {
    /**
     * Shared accumulator: every check method only appends here and reportIssues is its only
     * reader, so the message order in the report follows the call order in doTask.
     */
    private ArrayList<String> problems = new ArrayList<>();
    private Context context;

    public ConfigChecker(Context context) {
        // The application context lives as long as the process, so holding it here does not keep a
        // shorter-lived component alive while the task runs.
        this.context = context.getApplicationContext();
    }

    /**
     * Joins every problem, each followed by a separator string, logs the result at info level, and
     * throws IllegalArgumentException carrying the same joined text when at least one problem was
     * recorded.
     */
    private void reportIssues() {
        StringBuilder issueBuilder = new StringBuilder();
        Iterator<String> it = this.problems.iterator();
        while (it.hasNext()) {
            issueBuilder.append(it.next() + KeyedDecryptor.decryptToString(new byte[0], 211));
        }
        // With an empty problems list the builder is still empty here, so a fallback text is
        // appended and the log line below always has content.
        if (TextUtils.isEmpty(issueBuilder.toString())) {
            issueBuilder.append(KeyedDecryptor.decryptToString(new byte[0], 20));
        }
        LOG.i(KeyedDecryptor.decryptToString(new byte[0], 109), KeyedDecryptor.decryptToString(new byte[0], 65) + issueBuilder.toString() + AgreementHolder.decryptToString(new byte[0], 13));
        // The exception is raised after logging, so the full list of problems is in the log even
        // though the exception is thrown.
        if (!this.problems.isEmpty()) {
            throw new IllegalArgumentException(AgreementHolder.decryptToString(new byte[0], 142) + issueBuilder.toString() + KeyedDecryptor.decryptToString(new byte[0], 177));
        }
    }

    /**
     * Each reference meta-data entry is looked up by name in the package's meta-data bundle; an
     * empty reference value accepts any non-empty app value. For example, reference "" with app
     * "abc" passes, reference "1" with app "2" is a mismatch, and a missing or empty app value is
     * reported as missing.
     */
    private void checkMetaData(ManifestInfo manifestInfo, PackageManifest packageInfo) {
        ArrayList<MetaData> metaData = manifestInfo.getMetaData();
        BaseBundle manifestDefinedMetaData = packageInfo.getMetaData();
        if (!metaData.isEmpty()) {
            String name;
            String value;
            String string;
            // Without any meta-data bundle in the package, every reference entry is reported as
            // missing and the per-value comparison below is skipped.
            if (manifestDefinedMetaData == null) {
                Iterator<MetaData> it = metaData.iterator();
                while (it.hasNext()) {
                    name = it.next().getComponentName();
                    this.problems.add(AgreementHolder.decryptToString(new byte[0], 242) + name);
                }
                return;
            }
            for (MetaData md : metaData) {
                name = md.getComponentName();
                value = md.getValue();
                string = manifestDefinedMetaData.getString(name);
                if (TextUtils.isEmpty(string)) {
                    this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 76) + name);
                } else if (!(TextUtils.isEmpty(value) || value.equals(string))) {
                    this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 50) + name);
                }
            }
        }
    }

    /**
     * Each service in the reference manifest must be present in the package's service map under
     * exactly the same component name; a missing one is recorded by name.
     */
    private void checkMissingItems(ManifestInfo manifestInfo, PackageManifest packageInfo) {
        Map<String, ComponentInfo> manifestDefinedServiceList = packageInfo.getServices();
        for (ComponentInfo componentInfo : manifestInfo.getServices()) {
            String name = componentInfo.getComponentName();
            ComponentInfo service = manifestDefinedServiceList.get(name);
            if (service == null) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 184) + name);
            }
        }
    }

    /**
     * Each reference provider entry is looked up by name in the package's receiver map, and a hit
     * is recorded as a problem.
     */
    private void checkForbiddenEntries(ManifestInfo manifestInfo, PackageManifest packageInfo) {
        Map<String, ActivityInfoEntry> manifestDefinedActivityList = packageInfo.getReceivers();
        Iterator it = manifestInfo.getProviders().iterator();
        while (it.hasNext()) {
            // The raw Iterator is cast, so the reference provider list must hold ActivityInfoEntry
            // objects or a ClassCastException is thrown.
            ActivityInfoEntry activityInfoEntry = (ActivityInfoEntry) it.next();
            String name = activityInfoEntry.getComponentName();
            ActivityInfoEntry manifestDefinedActivity = manifestDefinedActivityList.get(name);
            if (manifestDefinedActivity != null) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 59) + name);
            }
        }
    }

    /**
     * Each reference service name is looked up in the package's provider map, and a hit is
     * recorded as a problem.
     */
    private void checkExcludedItems(ManifestInfo manifestInfo, PackageManifest packageInfo) {
        Map<String, ComponentInfo> manifestDefinedProviderList = packageInfo.getProviders();
        Iterator it = manifestInfo.getServices().iterator();
        while (it.hasNext()) {
            ComponentInfo componentInfo = (ComponentInfo) it.next();
            String name = componentInfo.getComponentName();
            ComponentInfo provider = manifestDefinedProviderList.get(name);
            if (provider != null) {
                this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 62) + name);
            }
        }
    }

    @Override
    public void doTask() {
        // Declared outside the try so the finally block can close it whichever path is taken.
        InputStream manifestInputStream = null;
        try {
            try {
                manifestInputStream = this.context.getAssets().open(AgreementHolder.decryptToString(new byte[0], 185));
            } catch (IOException e) {
                // An open failure is only logged; the stream stays null and the check below turns
                // that into a problem.
                LOG.e(KeyedDecryptor.decryptToString(new byte[0], 56), KeyedDecryptor.decryptToString(new byte[0], 246), e);
            }
            if (manifestInputStream == null) {
                this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 80));
                return;
            }
            byte[] manifestData = null;
            try {
                // The whole asset is buffered so the parser works on an independent
                // ByteArrayInputStream.
                manifestData = readStream(manifestInputStream);
            } catch (IOException e2) {
                LOG.e(KeyedDecryptor.decryptToString(new byte[0], 107), AgreementHolder.decryptToString(new byte[0], 57), e2);
            }
            // A read failure is logged but not added to problems before the method returns.
            if (manifestData == null) {
                LOG.e(AgreementHolder.decryptToString(new byte[0], 52), AgreementHolder.decryptToString(new byte[0], 147));
                return;
            }
            ManifestInfo manifestInfo = ManifestParser.parse(this.context, new ByteArrayInputStream(manifestData));
            if (manifestInfo == null) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 253));
                return;
            }
            PackageManifest packageInfo = PackageInfoReader.parsePackageInfo(this.context);
            if (packageInfo == null) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 242));
                return;
            }
            // None of these checks returns a value or stops the others; each appends its own
            // messages, so every check runs even after earlier ones find problems.
            checkComponents(manifestInfo, packageInfo);
            checkExcludedItems(manifestInfo, packageInfo);
            checkForbiddenEntries(manifestInfo, packageInfo);
            checkMissingItems(manifestInfo, packageInfo);
            checkMetaData(manifestInfo, packageInfo);
            checkOutwardConfig();
            checkResources(manifestInfo);
        } finally {
            FileUtils.closeQuietly(manifestInputStream);
        }
        // Only reached when no early return was taken: a return inside the try runs the finally
        // block and then leaves the method, skipping this call.
        reportIssues();
    }

    /**
     * Each reference activity must exist in the package's activity map; when found, its theme is
     * compared with != and only an equal theme leads to the intent-filter comparison, so each
     * activity yields at most one message.
     */
    private void checkComponents(ManifestInfo manifestInfo, PackageManifest packageInfo) {
        ArrayList<ActivityInfoEntry> parsedActivities = manifestInfo.getActivities();
        ArrayList<ActivityInfoEntry> parsedReceivers = manifestInfo.getReceivers();
        Map<String, ActivityInfoEntry> manifestDefinedActivityList = packageInfo.getActivities();
        Iterator it = parsedActivities.iterator();
        while (it.hasNext()) {
            ActivityInfoEntry activityInfoEntry = (ActivityInfoEntry) it.next();
            String name = activityInfoEntry.getComponentName();
            ActivityInfoEntry manifestDefinedActivity = manifestDefinedActivityList.get(name);
            if (manifestDefinedActivity == null) {
                this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 39) + name);
            } else if (activityInfoEntry.getTheme() != manifestDefinedActivity.getTheme()) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 117) + name);
            } else {
                compareIntentFilters(activityInfoEntry.getIntentFilters(), manifestDefinedActivity.getIntentFilters(), name);
            }
        }
        // Reference receivers are looked up in the package's activity map, and any name found
        // there is recorded.
        it = parsedReceivers.iterator();
        while (it.hasNext()) {
            ActivityInfoEntry receiver = (ActivityInfoEntry) it.next();
            String name = receiver.getComponentName();
            if (manifestDefinedActivityList.get(name) != null) {
                this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 37) + name);
            }
        }
    }

    private void checkOutwardConfig() {
        InputStream inputStream = null;
        // The whole check runs only when MiitHelper.isOutward() returns true; otherwise it adds
        // nothing.
        if (MiitHelper.isOutward()) {
            try {
                inputStream = this.context.getAssets().open(KeyedDecryptor.decryptToString(new byte[0], 169));
                if (inputStream == null) {
                    this.problems.add(AgreementHolder.decryptToString(new byte[0], 111));
                } else {
                    // Lines are concatenated without separators, which JSON tolerates because line
                    // breaks between tokens are only whitespace.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder text = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        text.append(line);
                    }
                    // Three nested levels are read: each level's field holds JSON text that is
                    // parsed again as its own JSONObject before the next field is looked up.
                    String miitInfoJson = JsonParser.getString(new JSONObject(text.toString()), KeyedDecryptor.decryptToString(new byte[0], 99));
                    if (!TextUtils.isEmpty(miitInfoJson)) {
                        String versionJson = JsonParser.getString(new JSONObject(miitInfoJson), AgreementHolder.decryptToString(new byte[0], 242));
                        if (!TextUtils.isEmpty(versionJson)) {
                            String targets = JsonParser.getString(new JSONObject(versionJson), AgreementHolder.decryptToString(new byte[0], 186));
                            // A non-empty value other than the rejected one means the config is fine
                            if (!TextUtils.isEmpty(targets)
                                    && !targets.equals(AgreementHolder.decryptToString(new byte[0], 72))) {
                                return;
                            }
                        }
                    }
                    // Reached whenever any level is empty or the innermost value equals the
                    // rejected one, so all these cases produce the same message.
                    this.problems.add(AgreementHolder.decryptToString(new byte[0], 69));
                }
            } catch (IOException e4) {
                // A problem is recorded only when the failure happened before the stream was
                // opened; a failure while reading is just logged.
                LOG.e(AgreementHolder.decryptToString(new byte[0], 95), KeyedDecryptor.decryptToString(new byte[0], 106), e4);
                if (inputStream == null) {
                    this.problems.add(AgreementHolder.decryptToString(new byte[0], 143));
                }
            } catch (JSONException e6) {
                // Malformed JSON at any level is logged only, so it adds no problem.
                LOG.e(KeyedDecryptor.decryptToString(new byte[0], 42), KeyedDecryptor.decryptToString(new byte[0], 204), e6);
            } finally {
                if (inputStream != null) {
                    try {
                        // Close failures are ignored, so they cannot hide the result of the check
                        // above.
                        inputStream.close();
                    } catch (IOException e8) {
                    }
                }
            }
        }
    }

    /**
     * Starts both leftover lists as copies, removes filters that match a filter on the other side,
     * and reports the component once if anything is left. Example: reference [A, B] against
     * package [A'] where A matches A' removes A and A', leaves B in largeList, and records a
     * problem.
     */
    private void compareIntentFilters(ArrayList<IntentFilter> parsedList, ArrayList<IntentFilter> manifestDefinedList, String componentName) {
        ArrayList<IntentFilter> smallList = new ArrayList<>();
        ArrayList<IntentFilter> largeList = new ArrayList<>();
        int parsedSize = parsedList.size();
        int manifestDefinedSize = manifestDefinedList.size();
        // When one side has no filters, the other side's filters are all leftovers, so a problem
        // is recorded unless both sides are empty.
        if (parsedSize == 0) {
            smallList.addAll(manifestDefinedList);
        } else if (manifestDefinedSize == 0) {
            largeList.addAll(parsedList);
        } else {
            largeList.addAll(parsedList);
            smallList.addAll(manifestDefinedList);
            for (int i = 0; i < parsedSize; i++) {
                IntentFilter parsedFilter = parsedList.get(i);
                boolean isInclude = false;
                for (int j = 0; j < manifestDefinedSize; j++) {
                    IntentFilter manifestDefinedFilter = manifestDefinedList.get(j);
                    if (filtersMatch(parsedFilter, manifestDefinedFilter)) {
                        isInclude = true;
                    }
                    if (isInclude) {
                        smallList.remove(manifestDefinedFilter);
                    }
                }
                // The reference filter is removed once, after all package filters have been
                // scanned.
                if (isInclude) {
                    largeList.remove(parsedFilter);
                }
            }
        }
        if (smallList.size() > 0 || largeList.size() > 0) {
            this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 104) + componentName);
        }
    }

    /**
     * Two filters match only when all five sections agree; the first section that differs ends the
     * comparison.
     */
    private boolean filtersMatch(IntentFilter parsedFilter, IntentFilter manifestDefinedFilter) {
        if (!matchesSection(parsedFilter, manifestDefinedFilter, 0)) {
            return false;
        }
        if (!matchesSection(parsedFilter, manifestDefinedFilter, 1)) {
            return false;
        }
        if (!matchesSection(parsedFilter, manifestDefinedFilter, 2)) {
            return false;
        }
        if (!matchesSection(parsedFilter, manifestDefinedFilter, 3)) {
            return false;
        }
        if (!matchesSection(parsedFilter, manifestDefinedFilter, 4)) {
            return false;
        }
        return true;
    }

    // type: 0 actions, 1 categories, 2 data schemes, 3 data authority hosts, 4 data paths
    private boolean matchesSection(IntentFilter parsedFilter, IntentFilter manifestDefinedFilter, int type) {
        int parsedCount;
        int manifestDefinedCount;
        if (type == 0) {
            parsedCount = parsedFilter.countActions();
            manifestDefinedCount = manifestDefinedFilter.countActions();
        } else if (type == 1) {
            parsedCount = parsedFilter.countCategories();
            manifestDefinedCount = manifestDefinedFilter.countCategories();
        } else if (type == 2) {
            parsedCount = parsedFilter.countDataSchemes();
            manifestDefinedCount = manifestDefinedFilter.countDataSchemes();
        } else if (type == 3) {
            // Only authority hosts are compared; ports play no part in the match.
            parsedCount = parsedFilter.countDataAuthorities();
            manifestDefinedCount = manifestDefinedFilter.countDataAuthorities();
        } else if (type == 4) {
            // Only the path strings are compared, not how each path is matched.
            parsedCount = parsedFilter.countDataPaths();
            manifestDefinedCount = manifestDefinedFilter.countDataPaths();
        } else {
            // For any other type both counts are zero, so the loop below never runs and the branch
            // setting null strings is never reached; the result is true.
            parsedCount = 0;
            manifestDefinedCount = 0;
        }
        if (parsedCount != manifestDefinedCount) {
            return false;
        }
        for (int i = 0; i < parsedCount; i++) {
            boolean isInclude = false;
            for (int j = 0; j < manifestDefinedCount; j++) {
                String parsedStr;
                String manifestDefinedStr;
                if (type == 0) {
                    parsedStr = parsedFilter.getAction(i);
                    manifestDefinedStr = manifestDefinedFilter.getAction(j);
                } else if (type == 1) {
                    parsedStr = parsedFilter.getCategory(i);
                    manifestDefinedStr = manifestDefinedFilter.getCategory(j);
                } else if (type == 2) {
                    parsedStr = parsedFilter.getDataScheme(i);
                    manifestDefinedStr = manifestDefinedFilter.getDataScheme(j);
                } else if (type == 3) {
                    parsedStr = parsedFilter.getDataAuthority(i).getHost();
                    manifestDefinedStr = manifestDefinedFilter.getDataAuthority(j).getHost();
                } else if (type == 4) {
                    parsedStr = parsedFilter.getDataPath(i).getPath();
                    manifestDefinedStr = manifestDefinedFilter.getDataPath(j).getPath();
                } else {
                    manifestDefinedStr = null;
                    parsedStr = null;
                }
                if (parsedStr.equals(manifestDefinedStr)) {
                    isInclude = true;
                }
            }
            if (!isInclude) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Only the length actually read is written, so the last partial chunk adds no stale bytes:
        // a 5000-byte asset is copied as 4096 and then 904 bytes.
        byte[] buffer = new byte[4096];
        while (true) {
            int length = inputStream.read(buffer);
            // The stream is not closed here; doTask closes it in its finally block.
            if (length == -1) {
                return outputStream.toByteArray();
            }
            outputStream.write(buffer, 0, length);
        }
    }

    /**
     * For each name in the three reference lists, getIdentifier looks for a resource of that type
     * in the app's own package. It returns 0 when none exists, so a positive id means the name is
     * present in the app, and that is recorded as a problem.
     */
    private void checkResources(ManifestInfo manifestInfo) {
        ArrayList<String> drawables = manifestInfo.getDrawables();
        ArrayList<String> layouts = manifestInfo.getLayouts();
        ArrayList<String> strings = manifestInfo.getStrings();
        Iterator it = drawables.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            if (this.context.getResources().getIdentifier(name, KeyedDecryptor.decryptToString(new byte[0], 199), this.context.getPackageName()) > 0) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 223) + name);
            }
        }
        it = layouts.iterator();
        while (it.hasNext()) {
            String name2 = (String) it.next();
            if (this.context.getResources().getIdentifier(name2, AgreementHolder.decryptToString(new byte[0], 209), this.context.getPackageName()) > 0) {
                this.problems.add(AgreementHolder.decryptToString(new byte[0], 33) + name2);
            }
        }
        it = strings.iterator();
        while (it.hasNext()) {
            String name3 = (String) it.next();
            if (this.context.getResources().getIdentifier(name3, KeyedDecryptor.decryptToString(new byte[0], 37), this.context.getPackageName()) > 0) {
                this.problems.add(KeyedDecryptor.decryptToString(new byte[0], 52) + name3);
            }
        }
    }
}
