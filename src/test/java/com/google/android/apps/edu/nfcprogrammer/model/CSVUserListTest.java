package com.google.android.apps.edu.nfcprogrammer.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** The rules a class list rests on: which columns hold what, and which files are refused. */
@RunWith(RobolectricTestRunner.class)
public class CSVUserListTest {
  /**
   * The cartModel flag decides whether a PIN column is required (see the column-count test).
   */
  private static CSVUserList parse(String csv, boolean cartModel) throws Exception {
    return new CSVUserList(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)), "list",
        cartModel, RuntimeEnvironment.getApplication());
  }

  /** @return "email,password,pin" column indexes, and "h" when the first row is a header */
  private static String columns(String csv) throws Exception {
    CSVUserList list = parse(csv, true);
    return list.getEmailColumn() + "," + list.getPasswordColumn() + "," + list.getPinColumn()
        + (list.hasHeader() ? "h" : "");
  }

  @Test
  public void guessesColumnsFromAddressesDigitsAndHeaderWords() throws Exception {
    // Header words decide the columns whatever their order: E-mail is 1, PASSWORD is 3, Student
    // PIN is 2.
    assertEquals("1,3,2h", columns("Name,E-mail,Student PIN,PASSWORD\nAnn,ann@s.edu,1234,pw\n"));
    // No header: the password follows the email, the rightmost all-digit column is the PIN.
    assertEquals("0,1,2", columns("ann@s.edu,5555,1234\nbob@s.edu,6666,4321\n"));
    // No digits and no PIN header: no PIN column, so every PIN is empty.
    assertEquals("0,1,3h", columns("Email,Password,Class\nann@s.edu,pw,3B\n"));
    // Two columns: the password is the other one.
    assertEquals(0, parse("pw,ann@s.edu\n", false).getPasswordColumn());

    // Rows after the header: Ann with an empty PIN, a row without an address, Ann again, then Bob
    // with PIN 12.
    CSVUserList list = parse("Email,Password,PIN\nann@s.edu,pw1,\n,pw,\nann@s.edu,pw2,1\n"
        + "bob@s.edu,pw3,12\n", true);
    // The header row, blank addresses and repeats are no users; the first row of an address wins.
    UserList users = list.extractUsers();
    assertEquals(2, users.size());
    assertEquals("pw1", users.get(0).password);
    assertEquals("12", users.get(1).pin);
    // Ann's empty PIN does not make the column non-numeric; only the cells "1" and "12" have to be
    // digits.
    assertTrue(list.isPinColumnNumeric());
    // Column 1 holds passwords such as "pw1", so once it is the PIN column the check fails.
    list.setPinColumn(1);
    assertFalse(list.isPinColumnNumeric());
  }

  @Test
  public void namesColumnsByHeaderOrByLetter() throws Exception {
    // A blank header cell is shown as "(empty column)".
    CSVUserList list = parse("Email,,PIN\nann@s.edu,pw,1\n", true);
    assertEquals(asList("Email", "(empty column)", "PIN"),
        asList(list.getColumnNames(RuntimeEnvironment.getApplication())));
    // Without a header, columns get spreadsheet letters.
    list.setHasHeader(false);
    assertEquals("A", list.indexToColumnName(0, RuntimeEnvironment.getApplication()));
    assertEquals("Z", list.indexToColumnName(25, RuntimeEnvironment.getApplication()));
    assertEquals("AA", list.indexToColumnName(26, RuntimeEnvironment.getApplication()));
    // 52 = 26 + 26: the second letter group starts at 26, so this is 26 places in, the first of
    // the B row (BA).
    assertEquals("BA", list.indexToColumnName(52, RuntimeEnvironment.getApplication()));
    // One letter covers 26 columns and two letters cover 676 more, so 26 + 676 = 702 is the first
    // three-letter name.
    assertEquals("AAA", list.indexToColumnName(702, RuntimeEnvironment.getApplication()));
  }

  @Test
  public void refusesTooFewColumnsAndFilesWithoutUsers() throws Exception {
    // Without the cart model, two columns (address and password) are enough.
    assertEquals(2, parse("ann@s.edu,pw\n", false).getWidth());
    assertThrows(CSVUserList.NotEnoughColumnsException.class, () -> parse("ann@s.edu\n", false));
    // With the cart model a PIN column is needed too, so the minimum is three.
    assertThrows(CSVUserList.NotEnoughColumnsException.class,
        () -> parse("ann@s.edu,pw\n", true));
    assertEquals(3, parse("ann@s.edu,pw,1234\n", true).getWidth());
    assertThrows(CSVUserList.NoUsersException.class, () -> parse("", false));
    // A table without any address holds no users.
    assertThrows(CSVUserList.NoUsersException.class, () -> parse("Name,Password\nAnn,pw\n", false));
    // Blank rows are dropped; rows of another width are not a table.
    assertEquals(1, parse("ann@s.edu,pw\n,\n", false).extractUsers().size());
    assertThrows(IllegalArgumentException.class, () -> parse("ann@s.edu,pw\nbob@s.edu\n", false));
  }

  @Test
  public void bumpShellBecomesTheCurrentDevice() {
    UserList devices = new UserList("devices");
    // The added device becomes the current one, and the earlier device stops being current.
    devices.addBumpShell(RuntimeEnvironment.getApplication());
    assertEquals("Device 1", devices.getCurrentUser().username);
    devices.addBumpShell(RuntimeEnvironment.getApplication());
    assertEquals("Device 2 true false", devices.getCurrentUser().username + " "
        + devices.get(1).isCurrent() + " " + devices.get(0).isCurrent());
  }
}
