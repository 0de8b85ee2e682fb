/*
 * Checks Csv.parseLine and Csv.writeValue against each other. parse mimics CsvList: it reads
 * records into one reused field list until parseLine returns false. The write test feeds its
 * output back through parse to show that the round trip keeps every value.
 */
package com.google.android.common;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CsvTest {
  /** Reads records the way CsvList does. */
  private static List<List<String>> parse(String csv) throws IOException {
    BufferedReader reader = new BufferedReader(new StringReader(csv));
    List<List<String>> records = new ArrayList<>();
    List<String> fields = new ArrayList<>();
    while (Csv.parseLine(reader, fields)) {
      // The copy is needed because fields is cleared and refilled for the next record; adding the
      // list itself would leave every record sharing one list.
      records.add(new ArrayList<>(fields));
      fields.clear();
    }
    return records;
  }

  @Test
  public void parsesQuotesAndLineEnds() throws IOException {
    assertEquals(asList(asList("a", "b,c", "say \"hi\"", "two\r\nlines", "", "x\"y")),
        parse("a,\"b,c\",\"say \"\"hi\"\"\",\"two\r\nlines\",\"\",x\"y\n"));
    // LF, CRLF and CR end a record; the last one needs no line end; a blank line is one field.
    assertEquals(asList(asList("1", "2"), asList("3", ""), asList(""), asList("5", "6")),
        parse("1,2\n3,\r\n\r5,6"));
    assertEquals(Collections.emptyList(), parse(""));
    // A lone CR ends a record even right before a quoted field, and a trailing CR adds no extra
    // record.
    assertEquals(asList(asList("a"), asList("quoted"), asList("b")), parse("a\r\"quoted\"\nb\r"));
  }

  @Test
  public void writesQuotesOnlyWhenNeeded() throws IOException {
    List<String> values = asList("plain", " spaced ", "a,b", "say \"hi\"", "two\nlines", "");
    StringBuffer out = new StringBuffer();
    for (String value : values) {
      // A comma goes before every value except the first; writeValue appends to that same buffer.
      Csv.writeValue(value, out.append(out.length() == 0 ? "" : ","));
    }
    // Only values with a comma, quote or line break get quotes, and an inner quote is doubled;
    // leading and trailing spaces and the empty string are written bare.
    assertEquals("plain, spaced ,\"a,b\",\"say \"\"hi\"\"\",\"two\nlines\",", out.toString());
    assertEquals(asList(values), parse(out.toString()));
  }
}
