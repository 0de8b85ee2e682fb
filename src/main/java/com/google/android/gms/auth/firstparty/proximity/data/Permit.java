/*
 * Holds a permit's id, account id, type, a license access, and the requester accesses keyed by
 * their id, together with a set of allowed channel names. The package-private constructor takes
 * the lists produced by PermitCreator, indexes the accesses into a map and turns the channels into
 * a set. writeToParcel goes the other way, copying the map values and the set into accessList and
 * channelList before PermitCreator writes them. equals and hashCode compare by content, so list
 * order and duplicates are lost across a round trip.
 */
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Permit implements SafeParcelable {
    public static final PermitCreator CREATOR = new PermitCreator();
    List<PermitAccess> accessList;
    final String accountId;
    final Set<String> allowedChannelSet;
    List<String> channelList;
    final PermitAccess license;
    final int mVersion;
    final String permitId;
    final Map<String, PermitAccess> requesterAccessMap;
    final String type;

    Permit(int versionCode, String permitId, String accountId, String type, PermitAccess license, List<PermitAccess> requesterAccessCache, List<String> allowedChannelCache) {
        // Both lists are dereferenced here, by the indexing loop and by the HashSet copy, so a
        // null list throws NullPointerException before the private constructor runs.
        this(versionCode, permitId, accountId, type, license, indexAccessesById(requesterAccessCache), new HashSet(allowedChannelCache));
    }

    private Permit(int versionCode, String permitId, String accountId, String type, PermitAccess license, Map<String, PermitAccess> requesterAccessMap, Set<String> allowedChannelSet) {
        this.mVersion = versionCode;
        // Every string must be non-empty and the license non-null, or construction fails.
        this.permitId = Preconditions.checkNotEmpty(permitId);
        this.accountId = Preconditions.checkNotEmpty(accountId);
        this.type = Preconditions.checkNotEmpty(type);
        this.license = Preconditions.checkNotNull(license);
        // The map and set are copied, so later changes to the caller's collections do not reach
        // this Permit.
        this.requesterAccessMap = requesterAccessMap != null ? new HashMap(requesterAccessMap) : new HashMap();
        this.allowedChannelSet = allowedChannelSet != null ? new HashSet(allowedChannelSet) : new HashSet();
    }

    /**
     * A later access with the same id replaces an earlier one. For example, two accesses with id
     * "a" leave only the second in the map.
     */
    private static Map<String, PermitAccess> indexAccessesById(List<PermitAccess> accessList) {
        Map<String, PermitAccess> accesses = new HashMap<>();
        for (PermitAccess pa : accessList) {
            accesses.put(pa.getId(), pa);
        }
        return accesses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Permit)) {
            return false;
        }
        Permit other = (Permit) obj;
        // The channels are compared as a set and the accesses as a map, so the order they arrived
        // in from the parcel does not matter.
        return TextUtils.equals(this.accountId, other.accountId) && TextUtils.equals(this.permitId, other.permitId) && TextUtils.equals(this.type, other.type) && this.license.equals(other.license) && this.allowedChannelSet.equals(other.allowedChannelSet) && this.requesterAccessMap.equals(other.requesterAccessMap);
    }

    @Override
    public int hashCode() {
        // This starts from 17 and folds each field in as h * 31 + fieldHash; the first step gives
        // (17*31) + permitId hash, which is why 527 appears. It covers the same fields as equals.
        return ((((((((((this.permitId.hashCode() + 527) * 31) + this.accountId.hashCode()) * 31) + this.type.hashCode()) * 31) + this.allowedChannelSet.hashCode()) * 31) + this.license.hashCode()) * 31) + this.requesterAccessMap.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // These two fields are filled only here, just before PermitCreator reads them. Their order
        // follows HashMap and HashSet iteration, which is unspecified.
        this.accessList = new ArrayList(this.requesterAccessMap.values());
        this.channelList = new ArrayList(this.allowedChannelSet);
        PermitCreator.writeFields(this, out, flags);
    }
}
