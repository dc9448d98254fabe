/*
 * Keeps the full List<BookData> type at runtime so Gson can parse the book list.
 */
package com.talnetor.note.core.ui.book

import com.google.gson.reflect.TypeToken
import com.talnetor.note.core.repository.data.BookData

class BookListTypeToken : TypeToken<List<BookData>>()
