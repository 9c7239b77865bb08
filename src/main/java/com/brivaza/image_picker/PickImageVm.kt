/*
 * Holds the ordered set of picked uris for the grid, with ADD_URI as a trailing add cell while
 * fewer than maxCount images are picked. Each change mutates the same LinkedHashSet and reassigns
 * it to notify observers; init must run first because add and remove assert that a value exists.
 */
package com.brivaza.image_picker

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PickImageVm : ViewModel() {
    companion object {
        // Placeholder entry standing for the "add new image" cell
        val ADD_URI: Uri = Uri.parse("add://")
    }

    val pickImages = MutableLiveData<LinkedHashSet<Uri>>()

    var maxCount = 10

    fun init(maxCount: Int) {
        this.maxCount = maxCount
        pickImages.value = linkedSetOf(ADD_URI)
    }


    fun add(uri: Uri) {
        val set = pickImages.value!!
        if (set.contains(uri)) {
            return
        }
        // Removing and re-adding the placeholder keeps it last: with maxCount 3 and {a, b, ADD},
        // adding c gives {a, b, c} with no add cell.
        set.remove(ADD_URI)
        set.add(uri)
        if (set.size < maxCount) {
            set.add(ADD_URI)
        }
        pickImages.value = set
    }

    fun add(uri: Set<Uri>) {
        val set = pickImages.value!!
        if (set.containsAll(uri)) {
            return
        }
        set.remove(ADD_URI)
        set.addAll(uri)
        if (set.size < maxCount) {
            set.add(ADD_URI)
        }
        pickImages.value = set
    }

    fun remove(uri: Uri) {
        val set = pickImages.value!!
        if (set.contains(uri).not()) {
            return
        }
        // Any removal frees a slot, so the add cell comes back at the end.
        set.remove(uri)
        if (set.contains(ADD_URI).not()) {
            set.add(ADD_URI)
        }
        pickImages.value = set
    }

    fun getSelectedImages(): List<Uri> {
        return pickImages.value.orEmpty().filter { it != ADD_URI }.toList()
    }

    fun pickedCount(): Int {
        val set = pickImages.value ?: return 0
        return set.count { it != ADD_URI }
    }
}
