/*
 * Checks the app's packaged resources against the R classes for drawables, raws, strings and
 * layouts: each field's id must resolve to an entry of that field's name and type, and the id just
 * past each type's highest one must hold no entry.
 */
package com.melleRo.game.Crazyhamster_Lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources carry exactly the ids that the committed R.java holds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{
	@Test
	public void everyIdInRNamesItsResource() throws Exception
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : new Class<?>[] { R.drawable.class, R.raw.class, R.string.class, R.layout.class })
		{
			// Holds the highest id seen in this type; getResourceEntryName(last + 1) must throw
			// NotFoundException, otherwise fail reports the extra entry's name.
			int last = 0;
			for (Field f : type.getFields())
			{
				int id = f.getInt(null);
				assertEquals(f.getName(), res.getResourceEntryName(id));
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				last = Math.max(last, id);
			}
			try
			{
				fail("extra " + type.getSimpleName() + " resource " + res.getResourceEntryName(last + 1));
			}
			catch (Resources.NotFoundException expected)
			{
			}
		}
	}
}
