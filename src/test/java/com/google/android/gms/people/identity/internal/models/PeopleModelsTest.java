/*
 * Round-trips PersonImpl and DefaultPersonImpl, with their nested entries, through a parcel and
 * their CREATORs. roundTrip checks that the reader consumes exactly the written bytes, and each
 * test then checks the result equals the original. Each constructor's first argument is the set of
 * present field ids. The partial PersonImpl shows that this set, not which values are non-null,
 * decides what comes back.
 */
package com.google.android.gms.people.identity.internal.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parcel round trips of the people models through their first-commit creators. */
@RunWith(RobolectricTestRunner.class)
public class PeopleModelsTest {
  /**
   * Duplicate ids collapse into one entry.
   */
  private static Set<Integer> ids(Integer... ids) {
    return new HashSet<>(Arrays.asList(ids));
  }

  /** Ids 1 to n: every field of a nested entry, so its nulls are written too. */
  private static Set<Integer> upTo(int n) {
    // upTo(0) or a negative n gives an empty set.
    Set<Integer> ids = new HashSet<>();
    for (int i = 1; i <= n; i++) ids.add(i);
    return ids;
  }

  @SafeVarargs
  private static <T> ArrayList<T> list(T... items) {
    // Copies into a resizable ArrayList, since Arrays.asList alone is fixed-size.
    return new ArrayList<>(Arrays.asList(items));
  }

  /**
   * Returns the copy read back from the parcel. The finally clause recycles the parcel even when
   * an assertion fails.
   */
  private static <T> T roundTrip(Parcelable model, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      model.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      T read = creator.createFromParcel(parcel);
      // Size equal to position means every written byte was read back, no more and no less.
      assertEquals(parcel.dataSize(), parcel.dataPosition());
      return read;
    } finally {
      parcel.recycle();
    }
  }

  @Test
  public void personImpl() {
    // meta is shared by several entries, so it is written once inside each entry that holds it.
    PersonImpl.MetadataImpl meta = new PersonImpl.MetadataImpl(upTo(10), 1, "contact", "c-17",
        null, "public", true, false, true, false, 3);
    PersonImpl.EmailsImpl home = new PersonImpl.EmailsImpl(upTo(6), 1, meta, "Home", "home",
        "ada@example.com", 4);
    // A sparse id set beside home's full upTo(6), so the same list carries a fully marked entry
    // and a partly marked one.
    PersonImpl.EmailsImpl work = new PersonImpl.EmailsImpl(ids(1, 5), 1, null, null, null,
        "ada@work.example", 0);
    PersonImpl.NamesImpl name = new PersonImpl.NamesImpl(upTo(13), 1, meta, "Ada Lovelace",
        "Lovelace", "Ada", "Augusta", null, null, null, null, null, null, null);
    PersonImpl.AddressesImpl address = new PersonImpl.AddressesImpl(upTo(12), 1, meta, "London",
        "UK", "GB", "Home", null, "W1", null, "St James's Square", "home", "12 St James's Square");
    PersonImpl.ImagesImpl image = new PersonImpl.ImagesImpl(upTo(4), 1, meta,
        new ImageReferenceImpl(upTo(4), 1, 2, "avatar", new byte[] {1, 2, 3}), true);
    PersonImpl.PersonMetadataImpl personMeta = new PersonImpl.PersonMetadataImpl(upTo(15), 1,
        list("g1", "g2"), list("owner"), null, list(), list("b"), null, "person", "ada@example.com",
        list("x"), "profile", new PersonImpl.ProfileOwnerStatsImpl(upTo(3), 1, 1234L, 5678L),
        true, false, true);
    PersonImpl.SortKeysImpl sortKeys = new PersonImpl.SortKeysImpl(upTo(3), 1, "0.75", "lovelace");
    // The inline comments map the positional arguments to field ids; of the eight ids in the set,
    // each but 1 has a non-null argument.
    PersonImpl person = new PersonImpl(ids(1, 3, 9, 13, 14, 20, 21, 32), 7,
        null, list(address), null, null, null, null, null, list(home, work), // ids 2-9
        null, null, null, "person-1", list(image), null, null, null, null, null, // ids 10-19
        personMeta, list(name), null, null, null, null, null, null, null, null, // ids 20-29
        null, null, sortKeys, null, null, null); // ids 30-35

    PersonImpl read = roundTrip(person, PersonImpl.CREATOR);
    // Shows the creator built a new object rather than handing back the original.
    assertNotSame(person, read);
    // Equality covers the nested entries, so one wrong nested field fails the whole comparison.
    assertEquals(person, read);

    // Id 4 (ageRange) holds a value but is not in the set; id 13 (id) is in the set but null.
    PersonImpl partial = new PersonImpl(ids(1, 10, 13), 7,
        null, null, "30-39", null, null, null, null, null, // ids 2-9
        "etag-1", null, null, null, null, null, null, null, null, null, // ids 10-19
        null, null, null, null, null, null, null, null, null, null, // ids 20-29
        null, null, null, null, null, null); // ids 30-35
    read = roundTrip(partial, PersonImpl.CREATOR);
    // The present-field set read back matches the one written.
    assertEquals(ids(1, 10, 13), read.mPresentFields);
    // Comes back null although the written model had "30-39", since its id was not in the set.
    assertNull(read.zzbix);
    assertEquals("etag-1", read.zzbiC);
    // Comes back null: its id was present but its value was null.
    assertNull(read.zzwL);
  }

  @Test
  public void defaultPersonImpl() {
    // Two affinity entries, the second with only ids 1 and 3, so a sparse entry goes inside a list
    // as well.
    DefaultMetadataImpl meta = new DefaultMetadataImpl(upTo(10), 1,
        list(new DefaultMetadataImpl.Affinities(upTo(3), 1, "email", 0.5),
            new DefaultMetadataImpl.Affinities(ids(1, 3), 1, null, 0.25)),
        "contact", "c-17", null, true, false, true, "public", false);
    DefaultPersonImpl.Emails email = new DefaultPersonImpl.Emails(upTo(5), 1, "Home", meta,
        "home", "ada@example.com");
    DefaultPersonImpl.Names name = new DefaultPersonImpl.Names(upTo(13), 1, "Ada Lovelace",
        "Lovelace", "Ada", "Augusta", null, null, meta, null, null, null, null, null);
    DefaultPersonImpl.Addresses address = new DefaultPersonImpl.Addresses(upTo(12), 1, "London",
        "UK", "GB", "Home", meta, null, "W1", null, "St James's Square", "home", "12 St James's");
    DefaultPersonImpl.Metadata personMeta = new DefaultPersonImpl.Metadata(upTo(18), 1,
        list(new DefaultPersonImpl.Metadata.Affinities(upTo(3), 1, "chat", 0.9)),
        list("g1"), null, true, list("b1", "b2"), null, false, list(), true, null, 99L,
        "person", "ada@example.com", list("x"), null, "profile",
        new DefaultPersonImpl.Metadata.ProfileOwnerStats(upTo(3), 1, 1234L, 5678L));
    DefaultPersonImpl.SortKeys sortKeys = new DefaultPersonImpl.SortKeys(upTo(4), 1,
        list(new DefaultPersonImpl.SortKeys.Affinities(upTo(3), 1, "email", 0.125)),
        "affinity", "lovelace");
    // The present set is 1, 3, 9, 10, 21, 22, 33, and its positional arguments follow the inline
    // id ranges.
    DefaultPersonImpl person = new DefaultPersonImpl(ids(1, 3, 9, 10, 21, 22, 33), 2,
        null, list(address), null, null, null, null, null, list(email), // ids 2-9
        "Ada", null, null, null, null, null, null, null, null, null, // ids 10-15, 17-20
        personMeta, list(name), null, null, null, null, null, null, null, null, // ids 21-30
        null, null, sortKeys, null, null); // ids 31-35

    DefaultPersonImpl read = roundTrip(person, DefaultPersonImpl.CREATOR);
    assertNotSame(person, read);
    // Relies on DefaultPersonImpl's equals, which here must also match the nested metadata, names,
    // addresses and sort keys.
    assertEquals(person, read);
  }
}
