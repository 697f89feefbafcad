/*
 * Static helpers that list the classes of a package on the context class loader and walk
 * JavaBean-style getter and setter chains by reflection. A property name becomes a method name by
 * upper-casing its first letter and prefixing get or set. A dotted name is split: the leading
 * parts are followed as getters, and the last part picks a setter. Setters are found by trying
 * parameter types String, int, boolean and double, in that order. The compile methods resolve the
 * Method objects once against a sample object into a CompiledReflectionPath, and invokeCompiled
 * replays that path on other objects, so compiling must come first.
 */
package it.galnetia.sbd.introspection;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Logger;

public class ReflectUtil
{

	/**
	 * Returns one name per file found under the package, whether it is loaded from a jar or from a
	 * folder, with the part from the last dot dropped. Dots in the package name become path
	 * segments before the class loader lookup.
	 */
	public static ArrayList<String> getClassNamesFromPackage(String packageName) throws IOException
	{
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		ArrayList<String> names = new ArrayList<String>();

		// "it.galnetia.sbd" becomes "it/galnetia/sbd/"; the trailing slash keeps the prefix test from
		// also matching a sibling such as "it/galnetia/sbdx".
		packageName = packageName.replace(".", "/") + "/";
		URL packageURL = classLoader.getResource(packageName);

		if (packageURL.getProtocol().equals("jar"))
		{
			String jarFileName;
			JarFile jf;
			Enumeration<JarEntry> jarEntries;
			String entryName;

			// strips the leading "file:" and everything from the "!" separator on
			jarFileName = packageURL.getFile();
			jarFileName = jarFileName.substring(5, jarFileName.indexOf("!"));
			// Windows paths look like "/C:/...": drop the leading slash
			if (jarFileName.indexOf(':') == 2)
			{
				jarFileName = jarFileName.substring(1);
			}
			jarFileName = URLDecoder.decode(jarFileName, "UTF-8");


			// The jar is opened by file path and is closed in the finally block even when reading
			// its entries throws.
			jf = new JarFile(jarFileName);
			try
			{
				jarEntries = jf.entries();
				while (jarEntries.hasMoreElements())
				{
					entryName = jarEntries.nextElement().getName();
					// The prefix match also takes entries in deeper folders, and these keep their
					// relative path: it/galnetia/sbd/sub/Bar.class gives sub/Bar. Only entries
					// with more than five characters after the prefix are kept.
					if (entryName.startsWith(packageName) && (entryName.length() > packageName.length() + 5))
					{
						if (!entryName.endsWith("/"))
						{
							// The name is cut from just after the prefix up to the last dot, so
							// it/galnetia/sbd/Foo.class gives Foo.
							entryName = entryName.substring(packageName.length(), entryName.lastIndexOf('.'));
							names.add(entryName);
						}
					}
				}
			} finally
			{
				jf.close();
			}

		} else
		{
			// Only direct children are listed, and every file counts whatever its extension; subpackage
			// folders are skipped. The path is percent-decoded as for the jar.
			File folder = new File(URLDecoder.decode(packageURL.getFile(), "UTF-8"));

			File[] contenuti = folder.listFiles();
			String entryName;
			for (File file : contenuti)
			{
				if (file.isDirectory()) continue;
				entryName = file.getName();
				// Only the extension is stripped, so Foo.class and Foo.java both yield Foo and
				// both are added to the list.
				entryName = entryName.substring(0, entryName.lastIndexOf('.'));
				names.add(entryName);
			}
		}

		return names;
	}


	/**
	 * Each getter's result becomes the target of the next step: path {"cell", "row"} calls
	 * getCell() and then getRow() on its result. An empty path returns oggetto itself. On a
	 * reflection failure the stack trace is printed and the object reached at that point is
	 * returned.
	 */
	public static final Object getViaReflection(Object oggetto, String[] path)
	{
		String nome;
		Method getter;
		try
		{
			for (int i = 0; i < path.length; i++)
			{
				nome = "get" + Character.toUpperCase(path[i].charAt(0)) + path[i].substring(1);
				// getMethod finds only public methods, inherited ones included.
				getter = oggetto.getClass().getMethod(nome, null);
				oggetto = getter.invoke(oggetto, null);
			}
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		return oggetto;
	}


	/**
	 * Sets the property on oggetto, or on the object reached through the dotted prefix. Throws
	 * IllegalArgumentException when no tried setter accepts valore.
	 */
	public static final void setViaReflection(Object oggetto, String nomeProprieta, Object valore)
	{
		Method setter = null;
		Class<?>[] tipi;
		String tentativoNome;
		Class<?>[] tipoArgomenti = new Class[1];
		Object[] argomenti = new Object[1];
		String[] path;

		if (oggetto == null) throw new IllegalArgumentException("Nessun oggetto da elaborare (l'oggetto è null).");

		if (nomeProprieta.indexOf('.') != -1)
		{
			// "a.b.c" splits into three parts: getA() and then getB() are followed to reach the
			// target, and setC is looked up on it.
			path = nomeProprieta.split("\\.");
			String[] realPath = new String[path.length - 1];
			for (int i = 0; i < realPath.length; i++)
				realPath[i] = path[i];
			oggetto = ReflectUtil.getViaReflection(oggetto, realPath);
			nomeProprieta = path[path.length - 1];
		}


		// The order matters: the first type whose setter exists and accepts valore wins. A failed
		// call is logged and the next type is tried; if none succeeds, the exception below is thrown.
		tipi = new Class[] {String.class, int.class, boolean.class, double.class};
		tentativoNome = "set" + Character.toUpperCase(nomeProprieta.charAt(0)) + nomeProprieta.substring(1);

		for (Class<?> tentativoClasse : tipi)
		{
			try
			{
				tipoArgomenti[0] = tentativoClasse;
				setter = oggetto.getClass().getMethod(tentativoNome, tipoArgomenti);
				argomenti[0] = valore;
			} catch (Exception e1)
			{
				setter = null;
			}
			if (setter != null)
			{
				try
				{
					// Example: with valore "5" and only setX(int) present, the String lookup
					// fails. The int lookup succeeds, but invoke throws because a String cannot
					// become an int, so setter is reset and the loop goes on to boolean and
					// double.
					setter.invoke(oggetto, argomenti);
					break;
				} catch (Exception e)
				{
					Logger.getLogger("it.galnetia.debug").throwing("X", "X", e);
					setter = null;
				}
			}
		}

		if (setter == null)
		{
			throw new IllegalArgumentException("Non trovo un setter per la proprietà \"" + nomeProprieta + "\" con parametro \"" + valore + "\" di tipo " + valore.getClass().getCanonicalName() + " in " + oggetto.getClass().getName());
		}
	}


	/**
	 * Resolves the getter chain as getViaReflection does, but keeps each Method in gets and the
	 * declared return type of the last one in lastParameterType. The getters really run on
	 * oggetto, because each lookup needs the runtime class of the previous result. On a failure
	 * the stack trace is printed and the partly filled path is returned, with null slots after the
	 * failing step.
	 */
	public static final CompiledReflectionPath compileGetViaReflection(Object oggetto, String[] path)
	{
		CompiledReflectionPath csp = new CompiledReflectionPath();
		csp.gets = new Method[path.length];
		String nome;
		Method getter;
		try
		{
			for (int i = 0; i < path.length; i++)
			{
				nome = "get" + Character.toUpperCase(path[i].charAt(0)) + path[i].substring(1);
				getter = oggetto.getClass().getMethod(nome, null);
				csp.gets[i] = getter;
				csp.lastParameterType = getter.getReturnType();
				oggetto = getter.invoke(oggetto, null);
			}
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		return csp;
	}


	/**
	 * Finds the setter for nomeProprieta without calling it, using the same type order as
	 * setViaReflection. The setter is stored in the returned path together with the getters of any
	 * dotted prefix.
	 */
	public static final CompiledReflectionPath compileSetViaReflection(Object oggetto, String nomeProprieta, Object valore)
	{
		Method setter = null;
		Class<?>[] tipi;
		String tentativoNome;
		Class<?>[] tipoArgomenti = new Class[1];
		Object[] argomenti = new Object[1];
		String[] path;
		CompiledReflectionPath csp = new CompiledReflectionPath();


		if (oggetto == null) throw new IllegalArgumentException("Nessun oggetto da elaborare (l'oggetto è null).");

		if (nomeProprieta.indexOf('.') != -1)
		{
			path = nomeProprieta.split("\\.");
			String[] realPath = new String[path.length - 1];
			for (int i = 0; i < realPath.length; i++)
				realPath[i] = path[i];
			csp = ReflectUtil.compileGetViaReflection(oggetto, realPath);
			nomeProprieta = path[path.length - 1];
		}



		tipi = new Class[] {String.class, int.class, boolean.class, double.class};
		tentativoNome = "set" + Character.toUpperCase(nomeProprieta.charAt(0)) + nomeProprieta.substring(1);

		for (Class<?> tentativoClasse : tipi)
		{
			try
			{
				tipoArgomenti[0] = tentativoClasse;
				// For a dotted name the setter is looked up on the declared return type of the
				// last getter, not on the runtime class of the object that getter returned.
				if (csp.gets == null)
					setter = oggetto.getClass().getMethod(tentativoNome, tipoArgomenti);
				else
					setter = csp.lastParameterType.getMethod(tentativoNome, tipoArgomenti);
				argomenti[0] = valore;
			} catch (Exception e1)
			{
				setter = null;
			}
			if (setter != null)
			{
				try
				{
					// Nothing is invoked here, so the first type whose setter exists wins:
					// setX(String) is chosen even when valore is an Integer.
					csp.setter = setter;
					break;
				} catch (Exception e)
				{
					Logger.getLogger("it.galnetia.debug").throwing("X", "X", e);
				}
			}
		}

		if (setter == null)
		{
			throw new IllegalArgumentException("Non trovo un setter per la proprietà \"" + nomeProprieta + "\" con parametro \"" + valore + "\" di tipo " + valore.getClass().getCanonicalName() + " in " + oggetto.getClass().getName());
		}
		return csp;
	}



	/**
	 * Runs the compiled getters on oggetto, then calls the stored setter on the object reached,
	 * passing valore. Reflection exceptions propagate to the caller rather than being printed. csp
	 * must come from compileSetViaReflection, which is what fills setter.
	 */
	public static final void invokeCompiled(Object oggetto, CompiledReflectionPath csp, Object valore) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
	{
		if (csp.gets != null)
		{
			for (int i = 0; i < csp.gets.length; i++)
				oggetto = csp.gets[i].invoke(oggetto, null);
		}
		Class<?>[] tipoArgomenti = new Class[1];
		Object[] argomenti = new Object[1];
		tipoArgomenti[0] = String.class;
		argomenti[0] = valore;
		csp.setter.invoke(oggetto, argomenti);
	}
}
