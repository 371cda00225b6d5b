using Lib;

namespace App
{
    public static class Program
    {
        public static void Main()
        {
            System.Console.WriteLine(Greeter.Greet("world"));
        }
    }
}
