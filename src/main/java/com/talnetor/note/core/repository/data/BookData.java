/*
 * Serializable holder pairing a numeric id with a name, with plain accessors.
 */
package com.talnetor.note.core.repository.data;

import java.io.Serializable;

public class BookData implements Serializable {

  private long id;
  private String name;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
