/*
 * Gives ad models a freshly generated random id when their settings call for one. fillAdIdsList
 * walks a list and hands each model to fillAdIds, which tests three conditions in turn and calls
 * generateId for the first that holds.
 */
package com.vivo.mobilead.util.broadcast;

import android.text.TextUtils;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.crypto.ByteStringDecrypter;

 public class AdIdUtils {

     /**
      * Takes the string form of a random UUID and removes every occurrence of a decrypted
      * substring from it.
      */
     public static String generateId() {
         return UUID.randomUUID().toString().replace(ByteStringDecrypter.decryptToString(new byte[]{}, 83), "");
     }

     /**
      * Does nothing when the model or its settings are null. Nonzero tracking mode or
      * report-with-hot overwrites any uuid the model already has; the later rules only fill an
      * empty one.
      */
     public static void fillAdIds(AdModel adModel) {
         if (adModel != null && adModel.getAdSettings() != null) {
             AdSettings adSettings = adModel.getAdSettings();
             int trackingMode = adSettings.getTrackingMode();
             int reportWithHot = adSettings.getReportWithHot();
             if (trackingMode != 0 || reportWithHot != 0) {
                 adModel.setUuid(generateId());
             }

             // Runs only while the uuid is still empty, so an id set by the first rule, or one the
             // model already carried, is kept.
             if (TextUtils.isEmpty(adModel.getUuid())) {
                 List<AdMaterial> materialList = adModel.getAdSettings().getMaterials();
                 if (materialList != null && materialList.size() > 0) {
                     AdMaterial material = (AdMaterial)materialList.get(0);
                     // Only the first material counts: a type of 11 or more earns an id, while a
                     // null or empty list skips this rule.
                     if (material != null && material.getMaterialType() > 10) {
                         adModel.setUuid(generateId());
                     }
                 }
             }

             // Last fallback: id mode 1 earns an id when nothing else has given one.
             if (TextUtils.isEmpty(adModel.getUuid()) && adSettings.getIdMode() == 1) {
                 adModel.setUuid(generateId());
             }

         }
     }

     public static void fillAdIdsList(List<AdModel> adModelList) {
         if (adModelList != null && !adModelList.isEmpty()) {
             Iterator<AdModel> iterator = adModelList.iterator();

             while(iterator.hasNext()) {
                 AdModel adModel = (AdModel)iterator.next();
                 fillAdIds(adModel);
             }

         }
     }
 }
