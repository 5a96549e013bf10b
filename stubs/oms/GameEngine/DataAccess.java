/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * Record files in the app's private storage.
 */
package oms.GameEngine;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataAccess
{
	public int inputFileLen;

	private FileInputStream mInput;
	private FileOutputStream mOutput;

	public boolean OpenInputFile(Context context, String name)
	{
		CloseInputFile();
		try
		{
			mInput = context.openFileInput(name);
			inputFileLen = (int) mInput.getChannel().size();
			return true;
		}
		catch (IOException e)
		{
			inputFileLen = 0;
			return false;
		}
	}

	/** Reads up to buf.length bytes; returns the count read. */
	public int read(byte[] buf)
	{
		int total = 0;
		try
		{
			int n;
			while (total < buf.length && (n = mInput.read(buf, total, buf.length - total)) > 0)
				total += n;
		}
		catch (IOException e)
		{
		}
		return total;
	}

	public void CloseInputFile()
	{
		try
		{
			if (mInput != null)
				mInput.close();
		}
		catch (IOException e)
		{
		}
		mInput = null;
	}

	public boolean OpenOutFile(Context context, String name)
	{
		try
		{
			mOutput = context.openFileOutput(name, Context.MODE_PRIVATE);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public void write(byte[] buf)
	{
		try
		{
			mOutput.write(buf);
		}
		catch (IOException e)
		{
		}
	}

	public void CloseOutputFile()
	{
		try
		{
			mOutput.close();
		}
		catch (IOException e)
		{
		}
		mOutput = null;
	}
}
