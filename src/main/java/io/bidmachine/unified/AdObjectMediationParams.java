/*
 * Key-value store for mediation parameters backed by a map: each typed getter fetches the raw
 * value through getObjectOrNull and hands it, with the same default, to the DataConverter for
 * conversion. put and clear change the same map that getData exposes.
 */
package io.bidmachine.unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.data.DataConverter;
import io.bidmachine.utils.data.SmartDataConverter;

import java.util.HashMap;
import java.util.Map;

public class AdObjectMediationParams implements UnifiedMediationParams {

    @NonNull
    private final Map<String, Object> params;
    @NonNull
    private final DataConverter dataConverter;

    /**
     * The given map is stored, not copied, so the caller and this object see each other's changes.
     */
    public AdObjectMediationParams(@NonNull Map<String, Object> params, @NonNull DataConverter dataConverter) {
        this.params = params;
        this.dataConverter = dataConverter;
    }

    public AdObjectMediationParams() {
        // Starts empty with its own HashMap and a SmartDataConverter.
        this(new HashMap<>(), new SmartDataConverter());
    }

    @NonNull
    public Map<String, Object> getData() {
        // Returns the live backing map, so edits made through it show up in every getter.
        return params;
    }

    @Override
    public boolean contains(@NonNull String key) {
        return params.containsKey(key);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        // For a missing key the default is passed twice, once as the raw value and once as the
        // fallback, so getBoolean("x", true) hands the converter true and true.
        return dataConverter.toBoolean(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public Boolean getBooleanOrNull(@NonNull String key, @Nullable Boolean defaultValue) {
        return dataConverter.toBooleanOrNull(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    public int getInteger(@NonNull String key, int defaultValue) {
        return dataConverter.toInteger(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public Integer getIntegerOrNull(@NonNull String key, @Nullable Integer defaultValue) {
        return dataConverter.toIntegerOrNull(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    public float getFloat(@NonNull String key, float defaultValue) {
        return dataConverter.toFloat(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public Float getFloatOrNull(@NonNull String key, @Nullable Float defaultValue) {
        return dataConverter.toFloatOrNull(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    public double getDouble(@NonNull String key, double defaultValue) {
        return dataConverter.toDouble(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public Double getDoubleOrNull(@NonNull String key, @Nullable Double defaultValue) {
        return dataConverter.toDoubleOrNull(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public String getStringOrNull(@NonNull String key, @Nullable String defaultValue) {
        return dataConverter.toStringOrNull(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public <T> T getOrNull(@NonNull String key, @Nullable T defaultValue) throws Exception {
        // Any exception the converter throws while converting passes straight to the caller.
        return dataConverter.toOrNull(getObjectOrNull(key, defaultValue), defaultValue);
    }

    @Override
    @Nullable
    public Object getObjectOrNull(@NonNull String key, @Nullable Object defaultValue) {
        // Uses containsKey rather than a null check, so a key mapped to null returns null, not the
        // default, while a key absent from the map returns defaultValue.
        return contains(key) ? params.get(key) : defaultValue;
    }

    public void put(@NonNull String key, @NonNull Object value) {
        this.params.put(key, value);
    }

    public void clear() {
        this.params.clear();
    }
}
